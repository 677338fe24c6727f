package com.philips.respironics.feeds

import kf.b_2

/**
 * Success stays false unless it is set, so an unset value reads as failure.
 */
data class DeleteFeedResponse(@b_2("Success")
                              val success : Boolean = false
)
