/*
 * Gson body for validating an invite code together with the application ID and user name.
 */
package com.philips.respironics.account.linkage

import com.google.gson.annotations.SerializedName

/**
 * Holds the same first three fields as CreateLinkageRequest, each defaulting to empty.
 */
data class ValidatePinRequest(

    @SerializedName("applicationId")
    var applicationId: String = "",

    @SerializedName("inviteCode")
    var inviteCode: String = "",

    @SerializedName("userName")
    var userName: String = ""
)
