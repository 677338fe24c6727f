/*
 * Gson body that sends the entered code and user name under the keys "Code" and "Username".
 */
package com.philips.respironics.forgotpassword

import com.google.gson.annotations.SerializedName

data class VerifyPasscodeRequest (
    @field:SerializedName("Code")
    var code: String = "",
    @field:SerializedName("Username")
    var userName: String = ""
)
