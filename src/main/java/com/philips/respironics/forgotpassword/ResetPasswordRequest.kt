package com.philips.respironics.forgotpassword

import com.google.gson.annotations.SerializedName as JsonName

/**
 * Carries the new password and the account email under the keys "NewPassword" and "Email".
 */
data class ResetPasswordRequest(
    @field:JsonName("NewPassword")
    var newPassword: String = "",
    @field:JsonName("Email")
    var email: String = ""
)
