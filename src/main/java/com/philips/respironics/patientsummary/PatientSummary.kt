/*
 * Groups an optional list of summary categories under one dated entry read by Gson.
 */
package com.philips.respironics.patientsummary

import com.google.gson.annotations.SerializedName

data class PatientSummary(
    @SerializedName("Date")
    var date: PcmResponseDate,
    @SerializedName("Categories")
    var categories: List<Category>? = null
)
