package com.philips.respironics.account.linkage

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every field has a default, so it builds with no arguments and is filled in later.
 */
data class CreateLinkageRequest (

    @b_2("applicationId")
    var applicationId: String = "",

    @b_2("inviteCode")
    var inviteCode: String = "",

    @b_2("userName")
    var userName: String = "",

    @b_2("appPatientId")
    var appPatientId: String = "",

    @b_2("state")
    var state: String = ""
)
