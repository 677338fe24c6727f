/*
 * Gson-mapped contact details and contact preferences for one user, with a companion slot that
 * holds one shared instance, which clearContactInfoData empties.
 */
package com.philips.respironics.contactinfo

import com.google.gson.annotations.SerializedName

data class ContactInfoResponse(
    @SerializedName("CarrierGuid") var carrierGuid: String? = "",
    @SerializedName("ContactByEmail") var contactByEmail: Boolean = false,
    @SerializedName("ContactByText") var contactByText: Boolean = false,
    @SerializedName("Email") var email: String? = "",
    @SerializedName("MarketingOptIn") var marketingOptIn: Boolean = false,
    @SerializedName("MobilePhone") var mobilePhone: String? = "",
    @SerializedName("UserGuid") var userGuid: String = ""
) {
    companion object {
        /**
         * Shared and mutable across the process; it starts null and returns to null on clear, so
         * every reader must handle null.
         */
        var OBJECT: ContactInfoResponse? = null
        fun clearContactInfoData() {
            OBJECT = null
        }
    }
}
