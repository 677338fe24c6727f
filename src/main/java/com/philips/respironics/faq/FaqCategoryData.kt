package com.philips.respironics.faq

import com.google.gson.annotations.SerializedName

/**
 * FaqCategoryData
 * Faq's data details
 **/
data class FaqCategoryData(
        @SerializedName("Answer")
        var answer: String = "",
        @SerializedName("Filter")
        var filter: String = "",
        @SerializedName("Question")
        var question: String = "")
