package com.philips.respironics.createAccount

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every field defaults to an empty string, or 0.0 for timeZoneOffSet, so a request built without
 * arguments holds no nulls. Each field can still be set to null later.
 */
data class CreateAccountRequest(

    @b_2("CountrySapCode")
    var countrySapCode: String? = "",

    @b_2("DeviceSerialNumber")
    var deviceSerialNumber: String? = "",

    @b_2("FirstName")
    var firstName: String? = "",

    @b_2("LastName")
    var lastName: String? = "",

    @b_2("ModemSerialNumber")
    var modemSerialNumber: String? = "",

    @b_2("Password")
    var password: String? = "",

    @b_2("TimeZoneOffSet")
    var timeZoneOffSet: Double? = 0.0,

    @b_2("Username")
    var username: String? = "",

    @b_2("PhoneNumber")
    var phone: String? = "",

    @b_2("TimeZoneID")
    var timeZoneID: String? = ""

) {

}
