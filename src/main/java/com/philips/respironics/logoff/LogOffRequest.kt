/*
 * Request body naming the account to log off, sent as Email.
 */
package com.philips.respironics.logoff

import com.google.gson.annotations.SerializedName

data class LogOffRequest(
    @SerializedName("Email")
    var email: String? = ""
)
