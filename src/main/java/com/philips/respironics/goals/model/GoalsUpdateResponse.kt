package com.philips.respironics.goals.model

import kf.b_2

/**
 * success has no default, unlike SendUsernameByEmailResponse, which defaults to false.
 */
data class GoalsUpdateResponse(
    @b_2("Success")
    val success: Boolean
)
