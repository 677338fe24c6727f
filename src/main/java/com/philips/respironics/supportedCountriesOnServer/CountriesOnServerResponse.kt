/*
 * Gson reads the Countries JSON array into a nullable string list.
 */
package com.philips.respironics.supportedCountriesOnServer

import com.google.gson.annotations.SerializedName

data class CountriesOnServerResponse(@SerializedName("Countries") val countries: List<String>?)
