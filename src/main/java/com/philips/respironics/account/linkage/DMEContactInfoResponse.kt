package com.philips.respironics.account.linkage

import com.google.gson.annotations.SerializedName as b_2

/**
 * All fields default and stay mutable, so an empty instance can be built first.
 */
data class DMEContactInfoResponse(

    @b_2("firstName")
    var firstName: String = "",

    @b_2("lastName")
    var lastName: String = "",

    @b_2("pointOfContactDetails")
    var pointOfContactDetails: String = ""
)
