/*
 * Reply that Gson fills from the JSON key "Success" into otpSent, which is false when the key is
 * absent.
 */
package com.philips.respironics.forgotpassword

import com.google.gson.annotations.SerializedName

data class OTPbyEmailResponse(
    @field:SerializedName("Success")
    val otpSent: Boolean = false
)
