/*
 * Gson model for a feed delete reply; Success defaults to false.
 */
package com.philips.respironics.feeds

import com.google.gson.annotations.SerializedName

data class DeleteFeedResponse(@SerializedName("Success")
                              val success : Boolean = false
)
