package com.philips.respironics.forgotusername

import com.google.gson.annotations.SerializedName

/**
 * Description: This class model the send username by email endpoint related part
 */
data class SendUsernameByEmailResponse(
    @SerializedName("Success")
    val success: Boolean = false
)
