/*
 * Gson-mapped description of a DME organisation: its display and organisation names, postal
 * address, phone, logo URL and an optional nested contact record.
 */
package com.philips.respironics.account.linkage

import com.google.gson.annotations.SerializedName

/**
 * Only contactInfo is nullable and has a default of null; every other field is a non-null String
 * that must be passed when constructing directly.
 */
data class DMEDetailsResponse(

    @SerializedName("address")
    val address: String,

    @SerializedName("address2")
    val address2: String,

    @SerializedName("city")
    val city: String,

    @SerializedName("country")
    val country: String,

    @SerializedName("displayName")
    val displayName: String,

    @SerializedName("orgName")
    val orgName: String,

    @SerializedName("phone")
    val phone: String,

    @SerializedName("postalCode")
    val postalCode: String,

    @SerializedName("state")
    val state: String,

    @SerializedName("logoUrl")
    val logoUrl: String,

    @SerializedName("contactInfo")
    var contactInfo: DMEContactInfoResponse? = null
)
