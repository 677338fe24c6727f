/*
 * Integer consent-type and issue codes returned for a country; either list stays null when its key
 * is absent.
 */
package com.philips.respironics.consent

import com.google.gson.annotations.SerializedName

data class GetConsentByCountryResponse(
    @SerializedName("PatientConsentTypes") val patientConsentTypesList: List<Int>?,
    @SerializedName("Issues") val issuesList: List<Int>?
)
