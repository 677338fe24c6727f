package com.philips.respironics.faq

import com.google.gson.annotations.SerializedName as b_2

/**
 * FaqCategoryData
 * Faq's data details
 **/
data class FaqCategoryData(
        @b_2("Answer")
        var answer: String = "",
        @b_2("Filter")
        var filter: String = "",
        @b_2("Question")
        var question: String = "")
