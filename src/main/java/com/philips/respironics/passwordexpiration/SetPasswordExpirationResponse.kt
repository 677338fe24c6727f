package com.philips.respironics.passwordexpiration

import com.google.gson.annotations.SerializedName as JsonName

/**
 * The Kotlin name response differs from its "Success" key, and it has no default, so a value is
 * always required.
 */
data class SetPasswordExpirationResponse(
    @JsonName("Success") val response:Boolean
)
