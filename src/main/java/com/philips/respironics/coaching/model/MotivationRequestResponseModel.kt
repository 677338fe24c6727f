/*
 * Gson model for a numeric "Rating", defaulting to 0, with two text fields explaining why it is
 * not higher and why it is not lower, each empty by default.
 */
package com.philips.respironics.coaching.model

import com.google.gson.annotations.SerializedName

data class MotivationRequestResponseModel(
        @SerializedName("Rating")
        var rating: Int = 0,
        @SerializedName("WhyRatingNotHigher")
        var whyRatingNotHigher: String? = "",
        @SerializedName("WhyRatingNotLower")
        var whyRatingNotLower: String? = ""
)
