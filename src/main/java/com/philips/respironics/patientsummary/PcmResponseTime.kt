package com.philips.respironics.patientsummary

import json.JsonField

/**
 * Holds the Time value as an unparsed string, empty by default.
 */
data class PcmResponseTime(
    @JsonField("Time")
    var time: String = ""
)
