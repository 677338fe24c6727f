package com.philips.respironics.patientsummary

import com.google.gson.annotations.SerializedName as JsonField

/**
 * date has no default, so each instance needs one; categories may be null.
 */
data class PatientSummary(
    @JsonField("Date")
    var date: PcmResponseDate,
    @JsonField("Categories")
    var categories: List<Category>? = null
)
