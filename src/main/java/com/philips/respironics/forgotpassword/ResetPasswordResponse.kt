package com.philips.respironics.forgotpassword

import json.JsonName

/**
 * passwordReset defaults to false, so a reset counts only when "PasswordReset" is true.
 */
data class ResetPasswordResponse(
    @field:JsonName("PasswordReset")
    val passwordReset: Boolean = false
)
