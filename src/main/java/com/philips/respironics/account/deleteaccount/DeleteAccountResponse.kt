/*
 * Gson model of the account deletion reply; Success defaults to false.
 */
package com.philips.respironics.account.deleteaccount

import com.google.gson.annotations.SerializedName

data class DeleteAccountResponse(
    @SerializedName("Success")
    val response: Boolean = false
)
