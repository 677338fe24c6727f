/*
 * Gson model for a video thumbnail image, mapping the capitalized JSON keys onto Kotlin
 * properties.
 */
package com.philips.respironics.learn

import java.io.Serializable

import com.google.gson.annotations.SerializedName

/**
 * Callers may omit any argument and get the defaults; imageUrl is the only mutable property.
 */
data class Thumb(
        @SerializedName("Height")
        val height: Int = 0,
        @SerializedName("ImageUrl")
        var imageUrl: String? = " ",
        @SerializedName("Name")
        val name: String = "",
        @SerializedName("Width")
        val width: Int = 0
) : Serializable
