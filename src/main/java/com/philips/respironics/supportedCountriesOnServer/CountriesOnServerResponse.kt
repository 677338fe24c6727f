package com.philips.respironics.supportedCountriesOnServer

import com.google.gson.annotations.SerializedName as Json

/**
 * A null list is distinct from an empty one, so callers must check both.
 */
data class CountriesOnServerResponse(@Json("Countries") val countries: List<String>?)
