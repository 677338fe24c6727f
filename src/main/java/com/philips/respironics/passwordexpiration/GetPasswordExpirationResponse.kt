package com.philips.respironics.passwordexpiration

import com.google.gson.annotations.SerializedName as JsonName

/**
 * passwordExpirationDuration falls back to 0, but both dates have no default and must always be
 * supplied.
 */
data class GetPasswordExpirationResponse(
    @JsonName("AccountCreationDate") val accountCreationDate: PasswordDate,
    @JsonName("PasswordExpirationDuration") val passwordExpirationDuration: Int = 0,
    @JsonName("PasswordUpdateTime") val passwordUpdateTime: PasswordDate
)
