package com.philips.respironics.goals.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * The list is non-nullable, and no default is given for an absent list.
 */
data class AchievementResponse(
    @b_2("Achievements")
    val achievements: List<Achievement>
)
