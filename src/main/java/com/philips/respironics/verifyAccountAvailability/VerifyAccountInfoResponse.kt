/*
 * Holds the account-verification reply: optional "Error" text, a nullable integer list under
 * "Issues", and the "Success" flag.
 */
package com.philips.respironics.verifyAccountAvailability

import com.google.gson.annotations.SerializedName

data class VerifyAccountInfoResponse(@SerializedName("Error") val error : String?
                                     ,@SerializedName("Issues") val issues : List<Int>?
                                     , @SerializedName("Success") var success : Boolean = false
)
