package com.philips.respironics.adddevice

import json.JsonName

/**
 * Serials default to empty strings, never null, when left unset.
 */
data class SaveDsnRequest(
    @JsonName("PrimarySerialNumber")
    var primarySerialNumber: String = "",

    @JsonName("SecondarySerialNumber")
    var secondarySerialNumber: String = ""
)
