/*
 * Gson model for a country lookup reply; countryCode may be null.
 */
package com.philips.respironics.country

import com.google.gson.annotations.SerializedName

data class GetCountryResponse(
    @SerializedName("CountryCode") var countryCode: String?
)
