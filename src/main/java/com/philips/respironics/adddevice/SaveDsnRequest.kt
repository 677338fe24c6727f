package com.philips.respironics.adddevice

import com.google.gson.annotations.SerializedName as JsonName

/**
 * Serials default to empty strings, never null, when left unset.
 */
data class SaveDsnRequest(
    @JsonName("PrimarySerialNumber")
    var primarySerialNumber: String = "",

    @JsonName("SecondarySerialNumber")
    var secondarySerialNumber: String = ""
)
