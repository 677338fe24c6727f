package com.philips.respironics.goals.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * Value fields are Any?, so numbers, other types or null fit; title stays non-null.
 */
data class Goal(
    @b_2("BestValue")
    val bestValue: Any?,
    @b_2("CurrentValue")
    val currentValue: Any?,
    @b_2("GoalAchieved")
    val goalAchieved: Boolean,
    @b_2("GoalTypeId")
    val goalTypeId: String?,
    @b_2("GoalValue")
    val goalValue: Any?,
    @b_2("Title")
    val title: String
)
