/*
 * Holds the parsed login reply: success, password-expiry and lock flags, plus the session key.
 */
package com.philips.respironics.login

import com.google.gson.annotations.SerializedName

data class LoginResponse(
    @SerializedName("IsPasswordExpired")
    val isExpired: Boolean,
    @SerializedName("LoginSuccessful")
    val successful: Boolean,
    @SerializedName("Locked")
    val isLocked: Boolean,
    @SerializedName("SessionKey")
    val sessionKey: String,
    @SerializedName("SessionKeyId")
    val sessionKeyId: String?
)
