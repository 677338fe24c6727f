package com.philips.respironics.changepassword

import json.JsonName

/**
 * Carries both passwords under "NewPassword" and "OldPassword". Each defaults to an empty string.
 */
data class ChangePasswordRequest(
    @JsonName("NewPassword") var newPassword: String? = "",
    @JsonName("OldPassword") var oldPassword: String? = ""
)
