package com.philips.respironics.login

import com.google.gson.annotations.SerializedName as b_2

/**
 * Only sessionKeyId may be null; every other property has no default.
 */
data class LoginResponse(
    @b_2("IsPasswordExpired")
    val isExpired: Boolean,
    @b_2("LoginSuccessful")
    val successful: Boolean,
    @b_2("Locked")
    val isLocked: Boolean,
    @b_2("SessionKey")
    val sessionKey: String,
    @b_2("SessionKeyId")
    val sessionKeyId: String?
)
