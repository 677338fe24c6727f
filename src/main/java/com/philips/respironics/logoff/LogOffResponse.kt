/*
 * Parsed log-off reply; a missing Success key leaves userLoggedOut false.
 */
package com.philips.respironics.logoff

import com.google.gson.annotations.SerializedName

data class LogOffResponse(
    @SerializedName("Success")
    val userLoggedOut: Boolean = false
)
