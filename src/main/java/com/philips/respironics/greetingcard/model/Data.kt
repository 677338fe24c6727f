/*
 * Gson model for one card: header, message, type, priority and actions, with the NotificationGuid
 * key read into id. Every field has a default value.
 */
package com.philips.respironics.greetingcard.model

import com.google.gson.annotations.SerializedName

data class Data(
    @SerializedName("Actions")
    val actions: List<Action>? = null,
    @SerializedName("Header")
    val header: String = "",
    @SerializedName("MessagePriority")
    val messagePriority: Int = 0,
    @SerializedName("NotificationGuid")
    val id: String = "",
    @SerializedName("Message")
    val message: String = "",
    @SerializedName("Type")
    val type: String = ""
)
