/*
 * Gson response model that maps the JSON "Success" flag to response and defaults to false.
 */
package com.philips.respironics.coaching.model

import com.google.gson.annotations.SerializedName

data class CoachingResponseModel(
        @SerializedName("Success")
        val response: Boolean = false
)
