/*
 * Gson model pairing a goal type ID with an integer goal value.
 */
package com.philips.respironics.goals.model

import com.google.gson.annotations.SerializedName

data class GoalsUpdateRequestModel(
    @SerializedName("GoalTypeId")
    val goalTypeId: String,
    @SerializedName("GoalValue")
    val goalValue: Int
)
