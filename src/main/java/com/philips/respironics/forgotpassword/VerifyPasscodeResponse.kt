package com.philips.respironics.forgotpassword

import com.google.gson.annotations.SerializedName as JsonName

/**
 * userGuid has no default and may be null, while expired, locked and valid all default to false.
 */
data class VerifyPasscodeResponse (
    @field:JsonName("Expired")
    val expired: Boolean = false,
    @field:JsonName("Locked")
    val locked: Boolean = false,
    @field:JsonName("UserGuid")
    val userGuid: String?,
    @field:JsonName("Valid")
    val valid: Boolean = false
)
