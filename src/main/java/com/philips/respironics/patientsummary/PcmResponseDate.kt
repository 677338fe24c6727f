/*
 * Wraps the JSON "Date" string; a missing key leaves it empty.
 */
package com.philips.respironics.patientsummary

import com.google.gson.annotations.SerializedName

data class PcmResponseDate(
    @SerializedName("Date")
    var date: String = ""
)
