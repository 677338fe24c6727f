package com.philips.respironics.reminders.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * Built without arguments, response is false, so no success is reported.
 */
data class SetRemindersResponseModel(
@b_2("Success")
val response: Boolean = false
)
