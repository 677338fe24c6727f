/*
 * Top-level FAQ reply; its FAQCategories array maps to a nullable list of categories.
 */
package com.philips.respironics.faq

import com.google.gson.annotations.SerializedName

data class FaqResponseModel(
    @SerializedName("FAQCategories") var faqCategory: List<FaqCategory>? = null)
