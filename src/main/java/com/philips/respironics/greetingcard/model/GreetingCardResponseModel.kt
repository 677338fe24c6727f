package com.philips.respironics.greetingcard.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * category starts null, counts start at zero; only totalCards can be reassigned.
 */
data class GreetingCardResponseModel(
    @b_2("Category")
    val category: List<Category>? = null,
    @b_2("DisplayCards")
    val displayCards: Int = 0,
    @b_2("TotalCards")
    var totalCards: Int = 0
)
