package com.philips.respironics.goals.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * The date is kept as a plain String and is not parsed here.
 */
data class Awarded(
    @b_2("Date")
    val date: String
)
