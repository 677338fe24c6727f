/*
 * Gson model of one achievement, pairing a goal type and goal value with a nested Awarded date
 * object.
 */
package com.philips.respironics.goals.model

import com.google.gson.annotations.SerializedName

data class Achievement(
    @SerializedName("Awarded")
    val awarded: Awarded,
    @SerializedName("GoalTypeId")
    val goalTypeId: String,
    @SerializedName("GoalValue")
    val goalValue: Int,
    @SerializedName("Id")
    val id: Int,
    @SerializedName("Title")
    val title: String
)
