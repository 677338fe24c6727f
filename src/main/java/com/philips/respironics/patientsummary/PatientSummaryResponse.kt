/*
 * Top-level summary reply whose fields are all nullable, so any JSON section that is absent stays
 * null and callers must check before use.
 */
package com.philips.respironics.patientsummary

import com.google.gson.annotations.SerializedName

/**
 * The JSON key "RegistrationDate" is read into settingCreationDate.
 */
data class PatientSummaryResponse(
    @SerializedName("BestValues")
    val bestValues: BestValues? = null,
    @SerializedName("MostRecentImport")
    var latestImport: PcmResponseTime? = null,
    @SerializedName("PatientSummary")
    var summary: List<PatientSummary>? = null,
    @SerializedName("RegistrationDate")
    var settingCreationDate: PcmResponseDate? = null,
    @SerializedName("TherapyDataStartDate")
    var therapyDataStartDate: PcmResponseDate? = null
)
