package com.philips.respironics.forgotusername

import com.google.gson.annotations.SerializedName as b_2

/**
 * Description: This class model the send username by email endpoint related part
 */
data class SendUsernameByEmailRequest(
    @b_2("Emailaddress")
    var email: String = ""
)
