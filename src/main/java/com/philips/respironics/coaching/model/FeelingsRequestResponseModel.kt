/*
 * Gson model holding free text under the JSON key "Feelings", empty by default.
 */
package com.philips.respironics.coaching.model

import com.google.gson.annotations.SerializedName

data class FeelingsRequestResponseModel(
        @SerializedName("Feelings")
        var feelings: String? = ""
)
