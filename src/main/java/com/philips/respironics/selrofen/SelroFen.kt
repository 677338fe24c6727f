package com.philips.respironics.selrofen

import com.google.gson.annotations.SerializedName as Json

/**
 * Booleans have no defaults and must always be given. Friendly name and family default to null,
 * other strings to empty. superCompliance drops the "Is" of its key.
 */
data class SelroFen(
    @Json("BuiltWithWifi") var builtWithWifi: Boolean,
    @Json("DeviceFriendlyName") var deviceFriendlyName: String? = null,
    @Json("Family") var family: String? = null,
    @Json("FeedTag") var feedTag: String? = "",
    @Json("HasAppleEncryptionChip") var hasAppleEncryptionChip: Boolean,
    @Json("HasBluetooth") var hasBluetooth: Boolean,
    @Json("HasModem") var hasModem: Boolean,
    @Json("IsSuperCompliance") var superCompliance: Boolean,
    @Json("IsWifiUpgradable") var isWifiUpgradable: Boolean,
    @Json("ModelName") var modelName: String? = "",
    @Json("ModelNumber") var modelNumber: String? = "",
    @Json("SerialNumber") var serialNumber: String? = ""
)
