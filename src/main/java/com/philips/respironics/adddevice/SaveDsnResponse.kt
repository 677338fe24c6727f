package com.philips.respironics.adddevice

import com.google.gson.annotations.SerializedName as JsonName

/**
 * errorCode and errorMsg are nullable; only success is non-null and has no default.
 */
data class SaveDsnResponse(
    @JsonName("Success")
    val success: Boolean,

    @JsonName("ErrorCode")
    val errorCode: Int?,

    @JsonName("ErrorMessage")
    val errorMsg: String?
)
