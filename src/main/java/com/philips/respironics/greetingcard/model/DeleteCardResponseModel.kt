package com.philips.respironics.greetingcard.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * Built without an argument, response is false under the Success key.
 */
data class DeleteCardResponseModel(

    @b_2("Success")
    val response: Boolean = false
)
