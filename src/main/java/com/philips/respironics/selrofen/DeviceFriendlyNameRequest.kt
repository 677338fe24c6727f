package com.philips.respironics.selrofen

import com.google.gson.annotations.SerializedName as Json

/**
 * Both fields default to empty strings, not null, but still accept null.
 */
data class DeviceFriendlyNameRequest(
    @Json("DeviceFriendlyName") var deviceFriendlyName: String? = "",
    @Json("DeviceSerialNumber") var deviceSerialNumber: String? = ""
)
