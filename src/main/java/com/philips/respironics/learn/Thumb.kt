package com.philips.respironics.learn

import java.io.Serializable

import com.google.gson.annotations.SerializedName as JsonKey

/**
 * Every field has a default, so Thumb() builds with no arguments; Serializable because Videos
 * holds one.
 */
data class Thumb(
        @JsonKey("Height")
        val height: Int = 0,
        @JsonKey("ImageUrl")
        var imageUrl: String? = " ",
        @JsonKey("Name")
        val name: String = "",
        @JsonKey("Width")
        val width: Int = 0
) : Serializable
