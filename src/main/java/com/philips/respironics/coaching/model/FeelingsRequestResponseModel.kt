package com.philips.respironics.coaching.model

import com.google.gson.annotations.SerializedName as JsonName

/**
 * One shape serves both request and response. The feelings text uses the "Feelings" key.
 */
data class FeelingsRequestResponseModel(
        @JsonName("Feelings")
        var feelings: String? = ""
)
