/*
 * Gson request body carrying the new email under the JSON key "Email".
 */
package com.philips.respironics.changecontactemail

import com.google.gson.annotations.SerializedName

data class ChangeEmailRequest(
    @SerializedName("Email") var email: String? = ""
)
