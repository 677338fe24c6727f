/*
 * Gson fills this password expiration reply from JSON: the account creation date, the last
 * password update date and an expiration duration.
 */
package com.philips.respironics.passwordexpiration

import com.google.gson.annotations.SerializedName

data class GetPasswordExpirationResponse(
    @SerializedName("AccountCreationDate") val accountCreationDate: PasswordDate,
    @SerializedName("PasswordExpirationDuration") val passwordExpirationDuration: Int = 0,
    @SerializedName("PasswordUpdateTime") val passwordUpdateTime: PasswordDate
)
