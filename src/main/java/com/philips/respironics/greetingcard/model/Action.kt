package com.philips.respironics.greetingcard.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * Text fields default to empty yet accept null; videoInformation has no default.
 */
data class Action(
    @b_2("NavigateTo")
    val navigateTo: String? = "",
    @b_2("Title")
    var title: String? = "",
    @b_2("VideoInformation")
    var videoInformation: VideoInformation?
)
