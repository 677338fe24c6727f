package com.philips.respironics.coaching.model

import com.google.gson.annotations.SerializedName as JsonName

/**
 * rating defaults to 0. The two texts give reasons the rating is neither higher nor lower.
 */
data class MotivationRequestResponseModel(
        @JsonName("Rating")
        var rating: Int = 0,
        @JsonName("WhyRatingNotHigher")
        var whyRatingNotHigher: String? = "",
        @JsonName("WhyRatingNotLower")
        var whyRatingNotLower: String? = ""
)
