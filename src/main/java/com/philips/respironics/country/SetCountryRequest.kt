package com.philips.respironics.country

import com.google.gson.annotations.SerializedName as JsonField

/**
 * The property is named country but is mapped to the JSON key CountryCode.
 */
data class SetCountryRequest(
    @JsonField("CountryCode") var country: String? = ""
)
