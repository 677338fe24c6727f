/*
 * Carries login credentials, serialized by Gson under capitalized Email and Password keys.
 */
package com.philips.respironics.login

import com.google.gson.annotations.SerializedName

data class LoginRequestBody(
    @SerializedName("Email")
    val email: String,
    @SerializedName("Password")
    val password: String
)
