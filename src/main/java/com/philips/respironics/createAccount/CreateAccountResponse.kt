/*
 * Holds an account-creation reply: success is false unless set; error and issues may be null.
 */
package com.philips.respironics.createAccount

import com.google.gson.annotations.SerializedName

data class CreateAccountResponse(

    @SerializedName("Error")
    val error: String?,
    @SerializedName("Issues")
    val issues: List<Int>?,
    @SerializedName("Success")
    val success: Boolean = false

)
