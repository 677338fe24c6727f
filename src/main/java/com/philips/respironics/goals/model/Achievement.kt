package com.philips.respironics.goals.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * goalValue is Int here, while Goal types its goalValue as Any?.
 */
data class Achievement(
    @b_2("Awarded")
    val awarded: Awarded,
    @b_2("GoalTypeId")
    val goalTypeId: String,
    @b_2("GoalValue")
    val goalValue: Int,
    @b_2("Id")
    val id: Int,
    @b_2("Title")
    val title: String
)
