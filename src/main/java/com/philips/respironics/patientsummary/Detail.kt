package com.philips.respironics.patientsummary

import com.google.gson.annotations.SerializedName as JsonField

/**
 * header has no JSON key, so it stays false unless code sets it.
 */
data class Detail(
    @JsonField("ID")
    var id: String = "",
    @JsonField("Label")
    var label: String = "",
    @JsonField("Units")
    var units: Any? = null,
    @JsonField("Value")
    var value: String = "",
    var header: Boolean = false
)
