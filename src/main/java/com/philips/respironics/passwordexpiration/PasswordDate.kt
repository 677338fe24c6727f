/*
 * Wraps a date string sent under the JSON key "Date".
 */
package com.philips.respironics.passwordexpiration

import com.google.gson.annotations.SerializedName

data class PasswordDate(
    @SerializedName("Date")
    val date: String = ""
)
