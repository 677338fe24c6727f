/*
 * Gson model for a reply that carries the requested tag set and the matching videos.
 */
package com.philips.respironics.learn

import com.google.gson.annotations.SerializedName

/**
 * videos is declared as ArrayList rather than List, so callers get a concrete mutable type.
 */
data class VideoResponse(
        @SerializedName("RequestedTagSet")
        val requestedTagSet: List<String>,
        @SerializedName("Videos")
        val videos: ArrayList<Videos>
)
