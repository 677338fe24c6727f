/*
 * Gson request body that pairs the new and old password under the keys "NewPassword" and
 * "OldPassword".
 */
package com.philips.respironics.changepassword

import com.google.gson.annotations.SerializedName

data class ChangePasswordRequest(
    @SerializedName("NewPassword") var newPassword: String? = "",
    @SerializedName("OldPassword") var oldPassword: String? = ""
)
