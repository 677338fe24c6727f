package com.philips.respironics.feeds

import com.google.gson.annotations.SerializedName as b_2

/**
 * Only text may be null. Every other field is required and has no default.
 */
data class FeedsMessage(
    @b_2("Date")
    val date : FeedsDate,
    @b_2("FeedType")
    val feedType : String,
    @b_2("Id")
    val id : String,
    @b_2("MessageKey")
    val messageKey : String,
    @b_2("MessageScreen")
    val messageScreen : String,
    @b_2("MessageType")
    val messageType : Int,
    @b_2("Text")
    val text : String?,
    @b_2("Title")
    val title : String
)
