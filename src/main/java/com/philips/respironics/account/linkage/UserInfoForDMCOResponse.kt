/*
 * Gson-mapped user information whose capitalised, CO-prefixed JSON keys map onto camel-case Kotlin
 * properties.
 */
package com.philips.respironics.account.linkage

import com.google.gson.annotations.SerializedName

/**
 * None of the fields has a default, and coLinkageStatus is a Boolean beside three string
 * identifiers.
 */
data class UserInfoForDMCOResponse(

    @SerializedName("COAppPatientId")
    val coAppPatientID: String,

    @SerializedName("COAppUserId")
    val coAppUserID: String,

    @SerializedName("COClinicalPatientGuid")
    val coClinicalPatientGuid: String,

    @SerializedName("COLinkageStatus")
    val coLinkageStatus: Boolean
)
