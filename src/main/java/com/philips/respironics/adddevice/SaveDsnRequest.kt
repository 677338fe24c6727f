/*
 * Gson serializes these two serial numbers under PascalCase keys; both default to empty strings.
 */
package com.philips.respironics.adddevice

import com.google.gson.annotations.SerializedName

data class SaveDsnRequest(
    @SerializedName("PrimarySerialNumber")
    var primarySerialNumber: String = "",

    @SerializedName("SecondarySerialNumber")
    var secondarySerialNumber: String = ""
)
