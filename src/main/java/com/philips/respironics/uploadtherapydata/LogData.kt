/*
 * Wraps a Base64 string as the JSON object keyed "Base64".
 */
package com.philips.respironics.uploadtherapydata

import com.google.gson.annotations.SerializedName

data class LogData(@SerializedName("Base64")var base64: String? = null
)
