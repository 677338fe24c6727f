package com.philips.respironics.changecontactemail

import com.google.gson.annotations.SerializedName as JsonName

/**
 * Body for an email change, sent under the "Email" key. The value defaults to an empty string.
 */
data class ChangeEmailRequest(
    @JsonName("Email") var email: String? = ""
)
