package com.philips.respironics.selrofen

import kf.Json

/**
 * Both fields default to empty strings, not null, but still accept null.
 */
data class DeviceFriendlyNameRequest(
    @Json("DeviceFriendlyName") var deviceFriendlyName: String? = "",
    @Json("DeviceSerialNumber") var deviceSerialNumber: String? = ""
)
