/*
 * Maps the push registration reply's JSON Success flag onto the response property.
 */
package com.philips.respironics.pushnotification

import com.google.gson.annotations.SerializedName

data class RegisterPushNotificationResponse (
@SerializedName("Success")
val response: Boolean = false
)
