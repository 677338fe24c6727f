/*
 * Maps the set-reminders reply's JSON Success flag onto response, defaulting to false.
 */
package com.philips.respironics.reminders.model

import com.google.gson.annotations.SerializedName

data class SetRemindersResponseModel(
@SerializedName("Success")
val response: Boolean = false
)
