/*
 * Gson wrapper mapping the JSON Achievements array to Achievement objects.
 */
package com.philips.respironics.goals.model

import com.google.gson.annotations.SerializedName

data class AchievementResponse(
    @SerializedName("Achievements")
    val achievements: List<Achievement>
)
