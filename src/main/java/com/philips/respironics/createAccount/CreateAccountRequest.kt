/*
 * Carries the fields of an account-creation request, which Gson writes as JSON under each
 * annotation's PascalCase key.
 */
package com.philips.respironics.createAccount

import com.google.gson.annotations.SerializedName

/**
 * Properties default to empty strings, or 0.0 for the offset, so unset fields are still sent; a
 * field set to null is dropped unless Gson serializes nulls.
 */
data class CreateAccountRequest(

    @SerializedName("CountrySapCode")
    var countrySapCode: String? = "",

    @SerializedName("DeviceSerialNumber")
    var deviceSerialNumber: String? = "",

    @SerializedName("FirstName")
    var firstName: String? = "",

    @SerializedName("LastName")
    var lastName: String? = "",

    @SerializedName("ModemSerialNumber")
    var modemSerialNumber: String? = "",

    @SerializedName("Password")
    var password: String? = "",

    @SerializedName("TimeZoneOffSet")
    var timeZoneOffSet: Double? = 0.0,

    @SerializedName("Username")
    var username: String? = "",

    @SerializedName("PhoneNumber")
    var phone: String? = "",

    @SerializedName("TimeZoneID")
    var timeZoneID: String? = ""

) {

}
