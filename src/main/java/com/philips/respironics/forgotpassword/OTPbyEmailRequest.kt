package com.philips.respironics.forgotpassword

import com.google.gson.annotations.SerializedName as JsonName

/**
 * Body for requesting a one-time passcode by email, sent under the JSON key "UserName".
 */
data class OTPbyEmailRequest (
    @field:JsonName("UserName")
    var username: String = ""
)
