/*
 * Holds a country's support contact details, which Gson reads from a JSON object whose PascalCase
 * keys map to the camelCase properties.
 */
package com.philips.respironics.countryspecificontact

import com.google.gson.annotations.SerializedName

/**
 * Every property is a nullable var that defaults to null, so a key missing from the response
 * leaves its property null. Number and URL prefixes and postfixes are kept apart from the main
 * values, and nothing here joins them.
 */
data class FetchCountrySpecificContactResponseModel(

    @SerializedName("AvailableHours")
    var availableHours: String? = null,

    @SerializedName("ContactEmail")
    var contactEmail: String? = null,

    @SerializedName("ContactSupportUrl")
    var contactSupportUrl: String? = null,

    @SerializedName("ContactSupportUrlPrefix")
    var contactSupportUrlPrefix: String? = null,

    @SerializedName("PrimaryContactNumber")
    var primaryContactNumber: String? = null,

    @SerializedName("PrimaryContactNumberPrefix")
    var primaryContactNumberPrefix: String? = null,

    @SerializedName("ContactNumberPostfix")
    var contactNumberPostfix: String? = null,

    @SerializedName("SecondaryContactNumber")
    var secondaryContactNumber: String? = null,

    @SerializedName("SecondaryContactPrefix")
    var secondaryContactPrefix: String? = null,

    @SerializedName("SecondaryContactPostfix")
    var secondaryContactPostfix: String? = null,

    )
