/*
 * Gson reply whose Success flag maps to isCountrySet, false by default.
 */
package com.philips.respironics.country

import com.google.gson.annotations.SerializedName

data class SetCountryResponse(
    @SerializedName("Success") val isCountrySet: Boolean = false
)
