/*
 * Request body with the password expiration duration to set, sent under
 * "PasswordExpirationDuration".
 */
package com.philips.respironics.passwordexpiration

import com.google.gson.annotations.SerializedName

data class SetPasswordExpirationRequest(
    @SerializedName("PasswordExpirationDuration") var passwordExpirationDuration: Int = 0,
)
