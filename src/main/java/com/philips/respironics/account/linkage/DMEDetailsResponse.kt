package com.philips.respironics.account.linkage

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every field but contactInfo must be supplied; contactInfo starts null and is nullable, so
 * readers must handle its absence.
 */
data class DMEDetailsResponse(

    @b_2("address")
    val address: String,

    @b_2("address2")
    val address2: String,

    @b_2("city")
    val city: String,

    @b_2("country")
    val country: String,

    @b_2("displayName")
    val displayName: String,

    @b_2("orgName")
    val orgName: String,

    @b_2("phone")
    val phone: String,

    @b_2("postalCode")
    val postalCode: String,

    @b_2("state")
    val state: String,

    @b_2("logoUrl")
    val logoUrl: String,

    @b_2("contactInfo")
    var contactInfo: DMEContactInfoResponse? = null
)
