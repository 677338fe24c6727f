/*
 * Gson-serialized request body for a push notification subscription; JSON keys come from each
 * SerializedName value, not the Kotlin property names.
 */
package com.philips.respironics.pushnotification

import com.google.gson.annotations.SerializedName

data class RegisterPushNotificationRequest(
        @SerializedName("ApplicationName")
        var applicationName: String = "",

        @SerializedName("IsSubscribe")
        var isSubscribe: Boolean = false,

        @SerializedName("RegistrationCode")
        var registrationCode: String = ""
        )
