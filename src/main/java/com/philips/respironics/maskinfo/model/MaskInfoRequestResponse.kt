/*
 * Mask model number and type under MaskModelNumber and MaskType; both nullable, defaulting to
 * empty strings.
 */
package com.philips.respironics.maskinfo.model

import com.google.gson.annotations.SerializedName

data class MaskInfoRequestResponse(
    @SerializedName("MaskModelNumber")
    var modelNumber: String? = "",
    @SerializedName("MaskType")
    var maskType: String? = ""
)
