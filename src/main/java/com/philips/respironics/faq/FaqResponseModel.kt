package com.philips.respironics.faq

import com.google.gson.annotations.SerializedName as b_2

/**
 * This defaults to null, so callers must handle a missing category list.
 */
data class FaqResponseModel(
    @b_2("FAQCategories") var faqCategory: List<FaqCategory>? = null)
