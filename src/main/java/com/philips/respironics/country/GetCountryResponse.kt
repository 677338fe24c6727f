package com.philips.respironics.country

import com.google.gson.annotations.SerializedName as JsonField

/**
 * countryCode has no default, so every construction must pass it, possibly null.
 */
data class GetCountryResponse(
    @JsonField("CountryCode") var countryCode: String?
)
