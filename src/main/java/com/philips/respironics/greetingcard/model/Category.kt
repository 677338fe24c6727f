/*
 * Gson model for one category of cards, holding its type, its priority and an optional list of
 * card data.
 */
package com.philips.respironics.greetingcard.model

import com.google.gson.annotations.SerializedName

data class Category(
    @SerializedName("CategoryType")
    val categoryType: String = "",
    @SerializedName("Data")
    val data: List<Data>? = null,
    @SerializedName("Priority")
    val priority: Int = 0
)
