/*
 * Request body saying whether to contact by email, by text or both, with both addresses.
 */
package com.philips.respironics.tellara

import com.google.gson.annotations.SerializedName

/**
 * Gson's default settings leave a null carrierGuid out of the JSON.
 */
data class ContactPreferenceRequest(
    @SerializedName("CarrierGuid") var carrierGuid: String?,
    @SerializedName("ContactByEmail") var contactByEmail: Boolean,
    @SerializedName("ContactByText") var contactByText: Boolean,
    @SerializedName("Email") var email: String,
    @SerializedName("MobilePhone") var mobilePhone: String
)
