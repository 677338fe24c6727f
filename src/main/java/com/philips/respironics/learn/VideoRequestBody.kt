package com.philips.respironics.learn

import com.google.gson.annotations.SerializedName as JsonKey

/**
 * Tags is a list of lists, so several groups of tag names go in one request.
 */
data class VideoRequestBody(
        @JsonKey("Tags")
        val tags: List<List<String>>,
        @JsonKey("ThumbType")
        val thumbType: Int
)
