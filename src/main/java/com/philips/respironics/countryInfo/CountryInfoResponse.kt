package com.philips.respironics.countryInfo

import serialization.JsonField

/**
 * Unlike the other payloads, this JSON key is lowercase and defaults to null.
 */
data class CountryInfoResponse(
    @JsonField("country")
    var country: String? = null
)
