package com.philips.respironics.selrofen

import com.google.gson.annotations.SerializedName as Json

/**
 * Issues is non-null with untyped items, while Error may be null.
 */
data class DeviceFriendlyNameResponse(
    @Json("Error") val Error: String?,
    @Json("Issues") val Issues: List<Any>,
    @Json("Success") val Success: Boolean
)
