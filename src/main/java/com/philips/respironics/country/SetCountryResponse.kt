package com.philips.respironics.country

import com.google.gson.annotations.SerializedName as JsonField

/**
 * isCountrySet maps the JSON Success flag and is false when not supplied.
 */
data class SetCountryResponse(
    @JsonField("Success") val isCountrySet: Boolean = false
)
