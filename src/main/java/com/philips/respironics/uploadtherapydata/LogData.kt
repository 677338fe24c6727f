package com.philips.respironics.uploadtherapydata

import com.google.gson.annotations.SerializedName as b_2

/**
 * base64 defaults to null, so LogData() carries no log content.
 */
data class LogData(@b_2("Base64")var base64: String? = null
)
