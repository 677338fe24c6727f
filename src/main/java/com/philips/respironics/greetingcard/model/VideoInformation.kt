package com.philips.respironics.greetingcard.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * No defaults here; navigateTo alone lacks an annotation; url is tagged ThumbImageUrl.
 */
data class VideoInformation(
    @b_2("Title")
    val title: String,
    @b_2("Description")
    val description: String,
    @b_2("Duration")
    val duration: Int,
    @b_2("ThumbImageUrl")
    val url: String,
    var navigateTo: String
)
