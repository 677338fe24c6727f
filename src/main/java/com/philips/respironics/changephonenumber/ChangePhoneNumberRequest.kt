/*
 * Gson request body that sends the phone value under the JSON key "MobilePhone".
 */
package com.philips.respironics.changephonenumber

import com.google.gson.annotations.SerializedName

data class ChangePhoneNumberRequest(
    @SerializedName("MobilePhone") var phone: String? = ""
)
