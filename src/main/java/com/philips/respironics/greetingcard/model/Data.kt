package com.philips.respironics.greetingcard.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * id is held under NotificationGuid; actions is null, not empty, when omitted.
 */
data class Data(
    @b_2("Actions")
    val actions: List<Action>? = null,
    @b_2("Header")
    val header: String = "",
    @b_2("MessagePriority")
    val messagePriority: Int = 0,
    @b_2("NotificationGuid")
    val id: String = "",
    @b_2("Message")
    val message: String = "",
    @b_2("Type")
    val type: String = ""
)
