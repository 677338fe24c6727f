package com.philips.dreammapper.learn.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as Json

/**
 * Kept through code shrinking so JSON keys still bind to these fields; only nullable properties
 * allow an absent value.
 */
@Keep
data class GalreRexModel(
    @field:Json("title") val title: String,
    @field:Json("preDescription") val preDescription: String?,
    @field:Json("description") val description: String?,
    @field:Json("descriptionSuperscript") val descr: String?,
    @field:Json("postDescription") val postDescription: String?,
    @field:Json("imageUrl") val imageURL: String,
    @field:Json("guideButton") val button: String,
    @field:Json("externalUrl") val url: String?,
    @field:Json("extraDescription") val extraDesc: String
)
