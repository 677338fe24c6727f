/*
 * Holds one labelled row of a patient summary, which Gson fills from capitalized JSON keys.
 */
package com.philips.respironics.patientsummary

import com.google.gson.annotations.SerializedName

/**
 * Units is typed Any?, so Gson stores whatever JSON kind arrives; header has no mapping and is
 * read from key "header".
 */
data class Detail(
    @SerializedName("ID")
    var id: String = "",
    @SerializedName("Label")
    var label: String = "",
    @SerializedName("Units")
    var units: Any? = null,
    @SerializedName("Value")
    var value: String = "",
    var header: Boolean = false
)
