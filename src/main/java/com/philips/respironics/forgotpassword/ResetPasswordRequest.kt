/*
 * Gson body that sends the new password and email under the keys "NewPassword" and "Email".
 */
package com.philips.respironics.forgotpassword

import com.google.gson.annotations.SerializedName

data class ResetPasswordRequest(
    @field:SerializedName("NewPassword")
    var newPassword: String = "",
    @field:SerializedName("Email")
    var email: String = ""
)
