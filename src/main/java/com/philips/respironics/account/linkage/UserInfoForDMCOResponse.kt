package com.philips.respironics.account.linkage

import com.google.gson.annotations.SerializedName as b_2

/**
 * All four fields are required and read-only; coLinkageStatus alone is a Boolean.
 */
data class UserInfoForDMCOResponse(

    @b_2("COAppPatientId")
    val coAppPatientID: String,

    @b_2("COAppUserId")
    val coAppUserID: String,

    @b_2("COClinicalPatientGuid")
    val coClinicalPatientGuid: String,

    @b_2("COLinkageStatus")
    val coLinkageStatus: Boolean
)
