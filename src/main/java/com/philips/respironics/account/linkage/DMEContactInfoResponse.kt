/*
 * Gson-mapped name and contact details that sit nested inside DMEDetailsResponse.
 */
package com.philips.respironics.account.linkage

import com.google.gson.annotations.SerializedName

/**
 * All three fields default to empty strings, so a no-argument constructor exists.
 */
data class DMEContactInfoResponse(

    @SerializedName("firstName")
    var firstName: String = "",

    @SerializedName("lastName")
    var lastName: String = "",

    @SerializedName("pointOfContactDetails")
    var pointOfContactDetails: String = ""
)
