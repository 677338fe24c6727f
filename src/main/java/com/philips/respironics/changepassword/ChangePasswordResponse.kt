/*
 * Gson response model whose flag mirrors the JSON "PasswordChanged" value and defaults to false.
 */
package com.philips.respironics.changepassword

import com.google.gson.annotations.SerializedName

data class ChangePasswordResponse(
    @SerializedName("PasswordChanged") val passwordChanged: Boolean = false
)
