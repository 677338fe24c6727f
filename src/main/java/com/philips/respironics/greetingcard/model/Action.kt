/*
 * Gson model for one card action: a navigation target, a title and optional video details.
 */
package com.philips.respironics.greetingcard.model

import com.google.gson.annotations.SerializedName

data class Action(
    @SerializedName("NavigateTo")
    val navigateTo: String? = "",
    @SerializedName("Title")
    var title: String? = "",
    @SerializedName("VideoInformation")
    var videoInformation: VideoInformation?
)
