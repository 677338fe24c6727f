package com.philips.respironics.pushnotification

import com.google.gson.annotations.SerializedName as b_2

/**
 * Built without arguments, response is false, so no success is reported.
 */
data class RegisterPushNotificationResponse (
@b_2("Success")
val response: Boolean = false
)
