/*
 * Gson model for one tag attached to a video, together with its display order.
 */
package com.philips.respironics.learn

import java.io.Serializable

import com.google.gson.annotations.SerializedName

/**
 * Implements Serializable so that it can be carried inside a Videos instance.
 */
data class VideoTags(
        @SerializedName("DisplayOrder")
        val displayOrder: Int,
        @SerializedName("TagName")
        val tagName: String
) : Serializable
