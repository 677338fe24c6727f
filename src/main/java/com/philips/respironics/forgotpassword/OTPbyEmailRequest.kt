/*
 * Request body whose username Gson writes under the JSON key "UserName".
 */
package com.philips.respironics.forgotpassword

import com.google.gson.annotations.SerializedName

data class OTPbyEmailRequest (
    @field:SerializedName("UserName")
    var username: String = ""
)
