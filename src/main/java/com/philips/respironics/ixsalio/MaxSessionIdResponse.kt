/*
 * Gson reads a device description from PascalCase JSON keys: capability flags, model and serial
 * identifiers, and the highest session id as maxSessionId. Most fields are nullable, so explicit
 * JSON nulls fit.
 */
package com.philips.respironics.ixsalio

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor and keys absent from
 * the JSON keep these defaults.
 */
data class MaxSessionIdResponse(
    @SerializedName("BuiltWithWifi")
    var builtWithWifi: Boolean? = false,

    @SerializedName("Family")
    val family: String? = "",

    @SerializedName("FeedTag")
    val feedTag: String? = "",

    @SerializedName("HasAppleEncryptionChip")
    val hasAppleEncryptionChip: Boolean? = false,

    @SerializedName("HasBluetooth")
    val hasBluetooth: Boolean? = false,

    @SerializedName("HasModem")
    val hasModem: Boolean? = false,

    @SerializedName("IsSuperCompliance")
    val isSuperCompliance: Boolean? = false,

    @SerializedName("IsWifiUpgradable")
    val isWifiUpgradable: Boolean? = false,

    @SerializedName("MaxSessionId")
    val maxSessionId: Int = 0,

    @SerializedName("ModelName")
    val modelName: String? = "",

    @SerializedName("ModelNumber")
    val modelNumber: String? = "",

    @SerializedName("SerialNumber")
    val serialNumber: String? = "",

    @SerializedName("SerialNumbers")
    var serialNumbers: String? = ""
)
