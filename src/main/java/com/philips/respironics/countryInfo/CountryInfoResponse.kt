package com.philips.respironics.countryInfo

import com.google.gson.annotations.SerializedName as JsonField

/**
 * Unlike the other payloads, this JSON key is lowercase and defaults to null.
 */
data class CountryInfoResponse(
    @JsonField("country")
    var country: String? = null
)
