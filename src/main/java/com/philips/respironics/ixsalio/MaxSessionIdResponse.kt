package com.philips.respironics.ixsalio

import com.google.gson.annotations.SerializedName as JsonName

/**
 * Every field has a default, so an instance can be built with no arguments. Only maxSessionId is
 * non-nullable, defaulting to 0; other fields may still be null despite false or empty defaults.
 */
data class MaxSessionIdResponse(
    @JsonName("BuiltWithWifi")
    var builtWithWifi: Boolean? = false,

    @JsonName("Family")
    val family: String? = "",

    @JsonName("FeedTag")
    val feedTag: String? = "",

    @JsonName("HasAppleEncryptionChip")
    val hasAppleEncryptionChip: Boolean? = false,

    @JsonName("HasBluetooth")
    val hasBluetooth: Boolean? = false,

    @JsonName("HasModem")
    val hasModem: Boolean? = false,

    @JsonName("IsSuperCompliance")
    val isSuperCompliance: Boolean? = false,

    @JsonName("IsWifiUpgradable")
    val isWifiUpgradable: Boolean? = false,

    @JsonName("MaxSessionId")
    val maxSessionId: Int = 0,

    @JsonName("ModelName")
    val modelName: String? = "",

    @JsonName("ModelNumber")
    val modelNumber: String? = "",

    @JsonName("SerialNumber")
    val serialNumber: String? = "",

    @JsonName("SerialNumbers")
    var serialNumbers: String? = ""
)
