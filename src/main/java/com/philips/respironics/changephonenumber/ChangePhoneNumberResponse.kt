/*
 * Gson response model that reads a phone change's "Success" flag, defaulting to false.
 */
package com.philips.respironics.changephonenumber

import com.google.gson.annotations.SerializedName

data class ChangePhoneNumberResponse(
    @SerializedName("Success") val phoneNumberChanged: Boolean = false
)
