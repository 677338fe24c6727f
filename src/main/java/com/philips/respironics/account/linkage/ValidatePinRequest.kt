package com.philips.respironics.account.linkage

import com.google.gson.annotations.SerializedName as b_2

/**
 * Carries the first three fields of CreateLinkageRequest; all have defaults and stay mutable.
 */
data class ValidatePinRequest(

    @b_2("applicationId")
    var applicationId: String = "",

    @b_2("inviteCode")
    var inviteCode: String = "",

    @b_2("userName")
    var userName: String = ""
)
