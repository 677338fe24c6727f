package com.philips.respironics.reminders.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * Unlike Reminders, enabled defaults to true, some strings are nullable, and reminderDate defaults
 * to one space.
 */
data class RemindersRequestResponseModel(
        @b_2("Enabled")
        val enabled: Boolean = true,

        @b_2("FrequencyType")
        var frequencyType: String? = "",

        @b_2("IsReadOnly")
        val isReadOnly: Boolean = false,

        @b_2("ReminderDate")
        val reminderDate: String? = " ",

        @b_2("ReminderType")
        var reminderType: String? = ""
)
