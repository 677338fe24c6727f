package com.philips.respironics.changephonenumber

import com.google.gson.annotations.SerializedName as JsonName

/**
 * phoneNumberChanged is read from "Success". It stays false unless a value is supplied.
 */
data class ChangePhoneNumberResponse(
    @JsonName("Success") val phoneNumberChanged: Boolean = false
)
