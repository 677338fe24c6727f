package com.philips.respironics.changepassword

import com.google.gson.annotations.SerializedName as JsonName

/**
 * Carries both passwords under "NewPassword" and "OldPassword". Each defaults to an empty string.
 */
data class ChangePasswordRequest(
    @JsonName("NewPassword") var newPassword: String? = "",
    @JsonName("OldPassword") var oldPassword: String? = ""
)
