/*
 * Holds one FAQ category parsed by Gson: its key, its title and a nullable list of questions.
 */
package com.philips.respironics.faq

import com.google.gson.annotations.SerializedName

data class FaqCategory(
    @SerializedName("Category")
    var category: String = "",
    @SerializedName("CategoryTitle")
    var categoryTitle: String = "",
    @SerializedName("Data")
    var data: List<FaqCategoryData>? = null)
