/*
 * Wraps a feed's nested Date object and keeps its value as an unparsed string.
 */
package com.philips.respironics.feeds

import com.google.gson.annotations.SerializedName

data class FeedsDate(@SerializedName("Date")
                     val date : String
)
