/*
 * Root feed reply; its Messages array is parsed into FeedsMessage items.
 */
package com.philips.respironics.feeds

import com.google.gson.annotations.SerializedName

data class FeedsMessageModel(
    @SerializedName("Messages")
    val messages:List<FeedsMessage>)
