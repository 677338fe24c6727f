package com.philips.respironics.goals.model

/**
 * Goals keeps its capitalized name and, unlike sibling models, has no b_2 annotation.
 */
data class GoalsResponse(
    val Goals: List<Goal>
)
