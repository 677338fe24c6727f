/*
 * Gson fills these read-only fields from the Error, Issues and Success keys; Issues stays untyped.
 */
package com.philips.respironics.selrofen

import com.google.gson.annotations.SerializedName

data class DeviceFriendlyNameResponse(
    @SerializedName("Error") val Error: String?,
    @SerializedName("Issues") val Issues: List<Any>,
    @SerializedName("Success") val Success: Boolean
)
