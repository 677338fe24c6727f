/*
 * Gson maps a success flag plus nullable error code and message from PascalCase JSON keys.
 */
package com.philips.respironics.adddevice

import com.google.gson.annotations.SerializedName

data class SaveDsnResponse(
    @SerializedName("Success")
    val success: Boolean,

    @SerializedName("ErrorCode")
    val errorCode: Int?,

    @SerializedName("ErrorMessage")
    val errorMsg: String?
)
