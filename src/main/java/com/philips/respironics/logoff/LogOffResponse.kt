package com.philips.respironics.logoff

import com.google.gson.annotations.SerializedName as b_2

/**
 * A no-argument instance reports false, so it reads as not logged out.
 */
data class LogOffResponse(
    @b_2("Success")
    val userLoggedOut: Boolean = false
)
