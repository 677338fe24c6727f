package com.philips.respironics.learn

import com.google.gson.annotations.SerializedName as JsonKey

/**
 * Not Serializable, unlike Videos; videos is a mutable ArrayList, not a read-only List.
 */
data class VideoResponse(
        @JsonKey("RequestedTagSet")
        val requestedTagSet: List<String>,
        @JsonKey("Videos")
        val videos: ArrayList<Videos>
)
