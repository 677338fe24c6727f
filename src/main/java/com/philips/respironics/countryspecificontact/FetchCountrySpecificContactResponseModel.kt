package com.philips.respironics.countryspecificontact

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every field is nullable and defaults to null, so an instance built without arguments has every
 * field null. Callers must null-check each field, including each prefix and postfix field, before
 * use.
 */
data class FetchCountrySpecificContactResponseModel(

    @b_2("AvailableHours")
    var availableHours: String? = null,

    @b_2("ContactEmail")
    var contactEmail: String? = null,

    @b_2("ContactSupportUrl")
    var contactSupportUrl: String? = null,

    @b_2("ContactSupportUrlPrefix")
    var contactSupportUrlPrefix: String? = null,

    @b_2("PrimaryContactNumber")
    var primaryContactNumber: String? = null,

    @b_2("PrimaryContactNumberPrefix")
    var primaryContactNumberPrefix: String? = null,

    @b_2("ContactNumberPostfix")
    var contactNumberPostfix: String? = null,

    @b_2("SecondaryContactNumber")
    var secondaryContactNumber: String? = null,

    @b_2("SecondaryContactPrefix")
    var secondaryContactPrefix: String? = null,

    @b_2("SecondaryContactPostfix")
    var secondaryContactPostfix: String? = null,

    )
