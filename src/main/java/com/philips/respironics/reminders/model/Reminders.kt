/*
 * One reminder entry in a reminders reply; Gson maps each capitalized JSON key onto a property,
 * and keys missing from the JSON keep the Kotlin defaults shown.
 */
package com.philips.respironics.reminders.model

import com.google.gson.annotations.SerializedName

data class Reminders(

        @SerializedName("Enabled")
        var enabled: Boolean = false,

        @SerializedName("FrequencyType")
        var frequencyType: String = "",

        @SerializedName("IsReadOnly")
        var isReadOnly: Boolean = false,

        @SerializedName("ReminderDate")
        var reminderDate: String = " ",

        @SerializedName("ReminderType")
        var reminderType: String = ""
)
