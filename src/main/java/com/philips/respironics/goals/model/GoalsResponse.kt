package com.philips.respironics.goals.model

/**
 * Goals keeps its capitalized name and, unlike sibling models, has no SerializedName annotation.
 */
data class GoalsResponse(
    val Goals: List<Goal>
)
