/*
 * Gson model for a full card reply: a category list plus the DisplayCards and TotalCards counts,
 * both defaulting to zero.
 */
package com.philips.respironics.greetingcard.model

import com.google.gson.annotations.SerializedName

data class GreetingCardResponseModel(
    @SerializedName("Category")
    val category: List<Category>? = null,
    @SerializedName("DisplayCards")
    val displayCards: Int = 0,
    @SerializedName("TotalCards")
    var totalCards: Int = 0
)
