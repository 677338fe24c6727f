/*
 * Gson model for a delete reply, where the Success key fills response, which defaults to false.
 */
package com.philips.respironics.greetingcard.model

import com.google.gson.annotations.SerializedName

data class DeleteCardResponseModel(

    @SerializedName("Success")
    val response: Boolean = false
)
