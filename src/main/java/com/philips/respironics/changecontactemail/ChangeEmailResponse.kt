/*
 * Gson response model that reads the "Success" flag, which stays false unless the server sends
 * true.
 */
package com.philips.respironics.changecontactemail

import com.google.gson.annotations.SerializedName

data class ChangeEmailResponse(
    @SerializedName("Success") val passwordChanged: Boolean = false
)
