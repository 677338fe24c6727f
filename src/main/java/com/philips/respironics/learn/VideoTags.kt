package com.philips.respironics.learn

import java.io.Serializable

import com.google.gson.annotations.SerializedName as JsonKey

/**
 * Serializable because Videos holds a list of these; no defaults, so both fields are required.
 */
data class VideoTags(
        @JsonKey("DisplayOrder")
        val displayOrder: Int,
        @JsonKey("TagName")
        val tagName: String
) : Serializable
