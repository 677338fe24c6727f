package com.philips.respironics.verifyAccountAvailability

import com.google.gson.annotations.SerializedName as b_2

/**
 * Sample JSON for request to be made
 * {
 *         "Username":"<username>",
 *         "DeviceSerialNumber":"<serial number>",
 *         "Password":"<password>",
 *         "TimeZoneOffset":5.5,
 *         "VerifyPassword":false
 * }
 */
data class VerifyAccountInfoRequest(@b_2("Username") var username: String? = ""
                                    , @b_2("DeviceSerialNumber") var deviceSerialNumber: String? = ""
                                    , @b_2("Password") var password: String? = ""
                                    , @b_2("TimeZoneOffset") var timezoneOffset: Double? = 0.0
                                    , @b_2("VerifyPassword") var verifyPassword: Boolean = false)
