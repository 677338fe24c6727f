/*
 * Passcode check reply read from the keys "Expired", "Locked", "Valid" and "UserGuid". The flags
 * default to false, and userGuid is nullable, so callers must handle a missing value.
 */
package com.philips.respironics.forgotpassword

import com.google.gson.annotations.SerializedName

data class VerifyPasscodeResponse (
    @field:SerializedName("Expired")
    val expired: Boolean = false,
    @field:SerializedName("Locked")
    val locked: Boolean = false,
    @field:SerializedName("UserGuid")
    val userGuid: String?,
    @field:SerializedName("Valid")
    val valid: Boolean = false
)
