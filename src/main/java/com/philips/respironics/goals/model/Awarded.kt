package com.philips.respironics.goals.model

import kf.b_2

/**
 * The date is kept as a plain String and is not parsed here.
 */
data class Awarded(
    @b_2("Date")
    val date: String
)
