/*
 * Reply that maps the JSON key "PasswordReset" onto passwordReset, which is false when the key is
 * absent.
 */
package com.philips.respironics.forgotpassword

import com.google.gson.annotations.SerializedName

data class ResetPasswordResponse(
    @field:SerializedName("PasswordReset")
    val passwordReset: Boolean = false
)
