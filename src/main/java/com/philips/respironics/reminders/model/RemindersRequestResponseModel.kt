/*
 * Uses the same JSON keys as Reminders, but enabled defaults to true and the string fields are
 * nullable, so JSON nulls can reach them.
 */
package com.philips.respironics.reminders.model

import com.google.gson.annotations.SerializedName

data class RemindersRequestResponseModel(
        @SerializedName("Enabled")
        val enabled: Boolean = true,

        @SerializedName("FrequencyType")
        var frequencyType: String? = "",

        @SerializedName("IsReadOnly")
        val isReadOnly: Boolean = false,

        @SerializedName("ReminderDate")
        val reminderDate: String? = " ",

        @SerializedName("ReminderType")
        var reminderType: String? = ""
)
