package com.philips.respironics.verifyAccountAvailability

import com.google.gson.annotations.SerializedName as b_2

/**
 * error and issues have no defaults and must be passed; success defaults to false.
 */
data class VerifyAccountInfoResponse(@b_2("Error") val error : String?
                                     ,@b_2("Issues") val issues : List<Int>?
                                     , @b_2("Success") var success : Boolean = false
)
