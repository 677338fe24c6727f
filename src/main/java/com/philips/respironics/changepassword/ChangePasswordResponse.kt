package com.philips.respironics.changepassword

import com.google.gson.annotations.SerializedName as JsonName

/**
 * The result flag comes from "PasswordChanged". It stays false unless a value is supplied.
 */
data class ChangePasswordResponse(
    @JsonName("PasswordChanged") val passwordChanged: Boolean = false
)
