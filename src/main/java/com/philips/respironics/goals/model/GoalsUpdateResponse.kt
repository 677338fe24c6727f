package com.philips.respironics.goals.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * success has no default, unlike SendUsernameByEmailResponse, which defaults to false.
 */
data class GoalsUpdateResponse(
    @b_2("Success")
    val success: Boolean
)
