/*
 * Gson model that reads just the Success flag from JSON.
 */
package com.philips.respironics.goals.model

import com.google.gson.annotations.SerializedName

data class GoalsUpdateResponse(
    @SerializedName("Success")
    val success: Boolean
)
