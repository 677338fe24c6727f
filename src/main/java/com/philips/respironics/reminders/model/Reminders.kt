package com.philips.respironics.reminders.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * reminderDate defaults to one space, so isEmpty() is false but isBlank() is true.
 */
data class Reminders(

        @b_2("Enabled")
        var enabled: Boolean = false,

        @b_2("FrequencyType")
        var frequencyType: String = "",

        @b_2("IsReadOnly")
        var isReadOnly: Boolean = false,

        @b_2("ReminderDate")
        var reminderDate: String = " ",

        @b_2("ReminderType")
        var reminderType: String = ""
)
