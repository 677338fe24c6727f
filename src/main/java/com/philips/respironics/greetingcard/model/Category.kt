package com.philips.respironics.greetingcard.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * Without an argument, data is null rather than an empty list.
 */
data class Category(
    @b_2("CategoryType")
    val categoryType: String = "",
    @b_2("Data")
    val data: List<Data>? = null,
    @b_2("Priority")
    val priority: Int = 0
)
