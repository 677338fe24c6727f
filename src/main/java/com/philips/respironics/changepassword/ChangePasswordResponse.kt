package com.philips.respironics.changepassword

import json.JsonName

/**
 * The result flag comes from "PasswordChanged". It stays false unless a value is supplied.
 */
data class ChangePasswordResponse(
    @JsonName("PasswordChanged") val passwordChanged: Boolean = false
)
