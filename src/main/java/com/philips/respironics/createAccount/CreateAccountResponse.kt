package com.philips.respironics.createAccount

import com.google.gson.annotations.SerializedName as b_2

/**
 * success defaults to false. error and issues have no default and may be null.
 */
data class CreateAccountResponse(

    @b_2("Error")
    val error: String?,
    @b_2("Issues")
    val issues: List<Int>?,
    @b_2("Success")
    val success: Boolean = false

)
