/*
 * Gson model for a request body that asks for videos by tag sets and a thumbnail type.
 */
package com.philips.respironics.learn

import com.google.gson.annotations.SerializedName

/**
 * Unlike the other models here, this class does not implement Serializable.
 */
data class VideoRequestBody(
        @SerializedName("Tags")
        val tags: List<List<String>>,
        @SerializedName("ThumbType")
        val thumbType: Int
)
