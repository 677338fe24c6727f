/*
 * Request body for Gson, with the category number held under the NotificationCategory key.
 */
package com.philips.respironics.greetingcard

import com.google.gson.annotations.SerializedName

data class FetchGreetingCardRequest(

    @field:SerializedName("NotificationCategory")
    var notificationCategory: Int
)
