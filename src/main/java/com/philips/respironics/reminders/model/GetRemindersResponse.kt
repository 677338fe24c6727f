/*
 * Wraps the JSON Reminders array as a list of Reminders, which may be null.
 */
package com.philips.respironics.reminders.model

import com.google.gson.annotations.SerializedName

data class GetRemindersResponse(
        @SerializedName("Reminders")
        var reminders: List<Reminders>? = null
)
