/*
 * Request body that Gson serializes, pairing a friendly name with a device serial number.
 */
package com.philips.respironics.selrofen

import com.google.gson.annotations.SerializedName

data class DeviceFriendlyNameRequest(
    @SerializedName("DeviceFriendlyName") var deviceFriendlyName: String? = "",
    @SerializedName("DeviceSerialNumber") var deviceSerialNumber: String? = ""
)
