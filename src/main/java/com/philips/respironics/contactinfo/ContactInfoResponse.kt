package com.philips.respironics.contactinfo

import com.google.gson.annotations.SerializedName as JsonField

data class ContactInfoResponse(
    @JsonField("CarrierGuid") var carrierGuid: String? = "",
    @JsonField("ContactByEmail") var contactByEmail: Boolean = false,
    @JsonField("ContactByText") var contactByText: Boolean = false,
    @JsonField("Email") var email: String? = "",
    @JsonField("MarketingOptIn") var marketingOptIn: Boolean = false,
    @JsonField("MobilePhone") var mobilePhone: String? = "",
    @JsonField("UserGuid") var userGuid: String = ""
) {
    companion object {
        /**
         * One shared holder for every caller. It is null until assigned and null again after
         * clearContactInfoData, so readers must handle null.
         */
        var OBJECT: ContactInfoResponse? = null
        fun clearContactInfoData() {
            OBJECT = null
        }
    }
}
