/*
 * Gson body for creating a linkage from an invite code, also carrying the application ID, user
 * name, patient ID and a state string.
 */
package com.philips.respironics.account.linkage

import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to an empty string, so Kotlin also generates a no-argument constructor.
 */
data class CreateLinkageRequest (

    @SerializedName("applicationId")
    var applicationId: String = "",

    @SerializedName("inviteCode")
    var inviteCode: String = "",

    @SerializedName("userName")
    var userName: String = "",

    @SerializedName("appPatientId")
    var appPatientId: String = "",

    @SerializedName("state")
    var state: String = ""
)
