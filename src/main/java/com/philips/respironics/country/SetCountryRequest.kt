/*
 * Gson request body that sends the country under the JSON key CountryCode.
 */
package com.philips.respironics.country

import com.google.gson.annotations.SerializedName

data class SetCountryRequest(
    @SerializedName("CountryCode") var country: String? = ""
)
