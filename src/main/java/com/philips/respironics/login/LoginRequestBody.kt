package com.philips.respironics.login

import com.google.gson.annotations.SerializedName as b_2

/**
 * The generated toString and equals include both properties, password too.
 */
data class LoginRequestBody(
    @b_2("Email")
    val email: String,
    @b_2("Password")
    val password: String
)
