/*
 * One Gson-parsed feed message: a nested FeedsDate, string keys, an integer MessageType, a title
 * and optional text; Text is the only field declared nullable.
 */
package com.philips.respironics.feeds

import com.google.gson.annotations.SerializedName

data class FeedsMessage(
    @SerializedName("Date")
    val date : FeedsDate,
    @SerializedName("FeedType")
    val feedType : String,
    @SerializedName("Id")
    val id : String,
    @SerializedName("MessageKey")
    val messageKey : String,
    @SerializedName("MessageScreen")
    val messageScreen : String,
    @SerializedName("MessageType")
    val messageType : Int,
    @SerializedName("Text")
    val text : String?,
    @SerializedName("Title")
    val title : String
)
