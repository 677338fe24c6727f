package com.philips.respironics.feeds

import com.google.gson.annotations.SerializedName as b_2

/**
 * The date has no default and is kept as plain text with no parsing.
 */
data class FeedsDate(@b_2("Date")
                     val date : String
)
