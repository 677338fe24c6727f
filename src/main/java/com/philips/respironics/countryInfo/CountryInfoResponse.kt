/*
 * Gson model read from the lowercase JSON key country, which defaults to null.
 */
package com.philips.respironics.countryInfo

import com.google.gson.annotations.SerializedName

data class CountryInfoResponse(
    @SerializedName("country")
    var country: String? = null
)
