package com.philips.respironics.coaching.model

import json.JsonName

/**
 * One type serves both request and response. HeartRisk is held as a string, not a number.
 */
data class HeartRiskRequestResponseModel(
        @JsonName("HeartRisk")
        var HeartRisk: String? = ""
)
