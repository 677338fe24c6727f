/*
 * Holds one content item that Gson fills from JSON, with required and nullable text fields plus
 * image and link URLs.
 */
package com.philips.dreammapper.learn.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Keep stops code shrinking from removing or renaming these fields, which Gson reads by
 * reflection; SerializedName maps JSON keys onto differently named properties such as descr.
 */
@Keep
data class GalreRexModel(
    @field:SerializedName("title") val title: String,
    @field:SerializedName("preDescription") val preDescription: String?,
    @field:SerializedName("description") val description: String?,
    @field:SerializedName("descriptionSuperscript") val descr: String?,
    @field:SerializedName("postDescription") val postDescription: String?,
    @field:SerializedName("imageUrl") val imageURL: String,
    @field:SerializedName("guideButton") val button: String,
    @field:SerializedName("externalUrl") val url: String?,
    @field:SerializedName("extraDescription") val extraDesc: String
)
