/*
 * Wraps the JSON "Time" string; a missing key leaves it empty.
 */
package com.philips.respironics.patientsummary

import com.google.gson.annotations.SerializedName

data class PcmResponseTime(
    @SerializedName("Time")
    var time: String = ""
)
