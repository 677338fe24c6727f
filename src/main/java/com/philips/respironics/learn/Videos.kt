package com.philips.respironics.learn

import java.io.Serializable

import com.google.gson.annotations.SerializedName as JsonKey

/**
 * Serializing a Videos also serializes its Thumb and VideoTags, so any new field type must be
 * Serializable too.
 */
data class Videos(
        @JsonKey("Description")
        val description: String,
        @JsonKey("Duration")
        val duration: Int,
        @JsonKey("Thumb")
        val thumb: Thumb,
        @JsonKey("Title")
        val title: String,
        @JsonKey("VideoLink")
        val videoLink: String,
        @JsonKey("VideoTags")
        val videoTags: List<VideoTags>,
        @JsonKey("VideoUniqueId")
        val videoUniqueId: String
) : Serializable
