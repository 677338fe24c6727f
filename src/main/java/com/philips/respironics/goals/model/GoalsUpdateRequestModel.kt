package com.philips.respironics.goals.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * All fields are required, with no defaults; goalValue must be an Int.
 */
data class GoalsUpdateRequestModel(
    @b_2("GoalTypeId")
    val goalTypeId: String,
    @b_2("GoalValue")
    val goalValue: Int
)
