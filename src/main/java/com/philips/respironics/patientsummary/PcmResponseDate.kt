package com.philips.respironics.patientsummary

import com.google.gson.annotations.SerializedName as JsonField

/**
 * Holds the Date value as an unparsed string, empty by default.
 */
data class PcmResponseDate(
    @JsonField("Date")
    var date: String = ""
)
