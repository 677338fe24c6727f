package com.philips.respironics.coaching.model

import com.google.gson.annotations.SerializedName as JsonName

/**
 * One type serves both request and response. HeartRisk is held as a string, not a number.
 */
data class HeartRiskRequestResponseModel(
        @JsonName("HeartRisk")
        var HeartRisk: String? = ""
)
