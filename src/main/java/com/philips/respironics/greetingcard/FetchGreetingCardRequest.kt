package com.philips.respironics.greetingcard

import com.google.gson.annotations.SerializedName as b_2

/**
 * The field: target puts the annotation on the backing field, not the parameter.
 */
data class FetchGreetingCardRequest(

    @field:b_2("NotificationCategory")
    var notificationCategory: Int
)
