/*
 * Award date of an Achievement, kept as the unparsed JSON string.
 */
package com.philips.respironics.goals.model

import com.google.gson.annotations.SerializedName

data class Awarded(
    @SerializedName("Date")
    val date: String
)
