/*
 * Describes one device as mapped from JSON by Gson: identity strings such as model and serial
 * number, plus flags for Wi-Fi, Bluetooth, modem and encryption hardware.
 */
package com.philips.respironics.selrofen

import com.google.gson.annotations.SerializedName

data class SelroFen(
    @SerializedName("BuiltWithWifi") var builtWithWifi: Boolean,
    @SerializedName("DeviceFriendlyName") var deviceFriendlyName: String? = null,
    @SerializedName("Family") var family: String? = null,
    @SerializedName("FeedTag") var feedTag: String? = "",
    @SerializedName("HasAppleEncryptionChip") var hasAppleEncryptionChip: Boolean,
    @SerializedName("HasBluetooth") var hasBluetooth: Boolean,
    @SerializedName("HasModem") var hasModem: Boolean,
    @SerializedName("IsSuperCompliance") var superCompliance: Boolean,
    @SerializedName("IsWifiUpgradable") var isWifiUpgradable: Boolean,
    @SerializedName("ModelName") var modelName: String? = "",
    @SerializedName("ModelNumber") var modelNumber: String? = "",
    @SerializedName("SerialNumber") var serialNumber: String? = ""
)
