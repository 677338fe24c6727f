package com.philips.respironics.reminders.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * reminders defaults to null rather than an empty list; check before iterating.
 */
data class GetRemindersResponse(
        @b_2("Reminders")
        var reminders: List<Reminders>? = null
)
