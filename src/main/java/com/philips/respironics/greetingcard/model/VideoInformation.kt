/*
 * Gson model for an action's video details, where ThumbImageUrl fills url, while navigateTo has no
 * annotation, so Gson matches it by field name.
 */
package com.philips.respironics.greetingcard.model

import com.google.gson.annotations.SerializedName

data class VideoInformation(
    @SerializedName("Title")
    val title: String,
    @SerializedName("Description")
    val description: String,
    @SerializedName("Duration")
    val duration: Int,
    @SerializedName("ThumbImageUrl")
    val url: String,
    var navigateTo: String
)
