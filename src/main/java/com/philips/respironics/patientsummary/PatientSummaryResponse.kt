package com.philips.respironics.patientsummary

import com.google.gson.annotations.SerializedName as JsonField

/**
 * Property names differ from keys: RegistrationDate fills settingCreationDate and MostRecentImport
 * fills latestImport. All fields default to null.
 */
data class PatientSummaryResponse(
    @JsonField("BestValues")
    val bestValues: BestValues? = null,
    @JsonField("MostRecentImport")
    var latestImport: PcmResponseTime? = null,
    @JsonField("PatientSummary")
    var summary: List<PatientSummary>? = null,
    @JsonField("RegistrationDate")
    var settingCreationDate: PcmResponseDate? = null,
    @JsonField("TherapyDataStartDate")
    var therapyDataStartDate: PcmResponseDate? = null
)
