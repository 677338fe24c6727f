package com.philips.respironics.patientsummary

import com.google.gson.annotations.SerializedName as JsonField

/**
 * Holds the Time value as an unparsed string, empty by default.
 */
data class PcmResponseTime(
    @JsonField("Time")
    var time: String = ""
)
