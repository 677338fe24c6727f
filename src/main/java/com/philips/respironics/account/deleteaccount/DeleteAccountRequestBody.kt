/*
 * Gson request body for account deletion, serialized with keys Username and Password.
 */
package com.philips.respironics.account.deleteaccount

import com.google.gson.annotations.SerializedName

data class DeleteAccountRequestBody(
    @SerializedName("Username")
    var userName: String = "",
    @SerializedName("Password")
    var password: String = ""
)
