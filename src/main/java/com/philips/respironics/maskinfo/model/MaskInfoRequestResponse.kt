package com.philips.respironics.maskinfo.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * Both properties default to empty strings but may be set to null.
 */
data class MaskInfoRequestResponse(
    @b_2("MaskModelNumber")
    var modelNumber: String? = "",
    @b_2("MaskType")
    var maskType: String? = ""
)
