package com.philips.respironics.feeds

import com.google.gson.annotations.SerializedName as b_2

/**
 * Success stays false unless it is set, so an unset value reads as failure.
 */
data class DeleteFeedResponse(@b_2("Success")
                              val success : Boolean = false
)
