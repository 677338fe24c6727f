package com.philips.respironics.verifyAccountAvailability

import com.google.gson.annotations.SerializedName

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
data class VerifyAccountInfoRequest(@SerializedName("Username") var username: String? = ""
                                    , @SerializedName("DeviceSerialNumber") var deviceSerialNumber: String? = ""
                                    , @SerializedName("Password") var password: String? = ""
                                    , @SerializedName("TimeZoneOffset") var timezoneOffset: Double? = 0.0
                                    , @SerializedName("VerifyPassword") var verifyPassword: Boolean = false)
