package com.philips.respironics.faq

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every field has a default, so a no-argument constructor exists. Data may be null.
 */
data class FaqCategory(
    @b_2("Category")
    var category: String = "",
    @b_2("CategoryTitle")
    var categoryTitle: String = "",
    @b_2("Data")
    var data: List<FaqCategoryData>? = null)
