package com.philips.respironics.logoff

import com.google.gson.annotations.SerializedName as b_2

/**
 * Defaults to an empty string, yet the type still accepts null.
 */
data class LogOffRequest(
    @b_2("Email")
    var email: String? = ""
)
