package com.philips.respironics.feeds

import com.google.gson.annotations.SerializedName as b_2

/**
 * Messages is required and non-null, though the list itself may be empty.
 */
data class FeedsMessageModel(
    @b_2("Messages")
    val messages:List<FeedsMessage>)
