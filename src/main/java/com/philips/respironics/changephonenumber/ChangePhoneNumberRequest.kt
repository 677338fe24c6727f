package com.philips.respironics.changephonenumber

import com.google.gson.annotations.SerializedName as JsonName

/**
 * Body for a phone change. The number is sent under the "MobilePhone" key.
 */
data class ChangePhoneNumberRequest(
    @JsonName("MobilePhone") var phone: String? = ""
)
