/*
 * Gson model holding the "HeartRisk" value as a string, empty by default.
 */
package com.philips.respironics.coaching.model

import com.google.gson.annotations.SerializedName

data class HeartRiskRequestResponseModel(
        @SerializedName("HeartRisk")
        var HeartRisk: String? = ""
)
