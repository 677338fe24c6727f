package com.philips.respironics.pushnotification

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every field has a default, so an instance can be built without arguments.
 */
data class RegisterPushNotificationRequest(
        @b_2("ApplicationName")
        var applicationName: String = "",

        @b_2("IsSubscribe")
        var isSubscribe: Boolean = false,

        @b_2("RegistrationCode")
        var registrationCode: String = ""
        )
