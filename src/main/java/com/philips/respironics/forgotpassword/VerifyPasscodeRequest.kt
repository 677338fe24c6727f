package com.philips.respironics.forgotpassword

import com.google.gson.annotations.SerializedName as JsonName

/**
 * This key is spelled "Username", unlike "UserName" in OTPbyEmailRequest, so keep each spelling as
 * it is.
 */
data class VerifyPasscodeRequest (
    @field:JsonName("Code")
    var code: String = "",
    @field:JsonName("Username")
    var userName: String = ""
)
