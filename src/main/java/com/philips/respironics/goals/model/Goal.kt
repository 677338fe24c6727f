/*
 * Gson model of a goal's progress; best, current and target values are typed Any?, so Gson yields
 * Double for JSON numbers.
 */
package com.philips.respironics.goals.model

import com.google.gson.annotations.SerializedName

data class Goal(
    @SerializedName("BestValue")
    val bestValue: Any?,
    @SerializedName("CurrentValue")
    val currentValue: Any?,
    @SerializedName("GoalAchieved")
    val goalAchieved: Boolean,
    @SerializedName("GoalTypeId")
    val goalTypeId: String?,
    @SerializedName("GoalValue")
    val goalValue: Any?,
    @SerializedName("Title")
    val title: String
)
