package com.philips.respironics.goals.model

import kf.b_2

/**
 * The list is non-nullable, and no default is given for an absent list.
 */
data class AchievementResponse(
    @b_2("Achievements")
    val achievements: List<Achievement>
)
