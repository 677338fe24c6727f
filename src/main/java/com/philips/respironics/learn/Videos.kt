/*
 * Gson model for one video entry, which nests a Thumb and a list of VideoTags.
 */
package com.philips.respironics.learn

import java.io.Serializable

import com.google.gson.annotations.SerializedName

/**
 * Every property is non-null and has no default, so construction needs all seven values; the class
 * can be Serializable because Thumb and VideoTags also implement it.
 */
data class Videos(
        @SerializedName("Description")
        val description: String,
        @SerializedName("Duration")
        val duration: Int,
        @SerializedName("Thumb")
        val thumb: Thumb,
        @SerializedName("Title")
        val title: String,
        @SerializedName("VideoLink")
        val videoLink: String,
        @SerializedName("VideoTags")
        val videoTags: List<VideoTags>,
        @SerializedName("VideoUniqueId")
        val videoUniqueId: String
) : Serializable
