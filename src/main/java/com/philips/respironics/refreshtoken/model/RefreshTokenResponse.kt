/*
 * Holds the session key and its id from a token refresh reply; either may be null.
 */
package com.philips.respironics.refreshtoken.model

import com.google.gson.annotations.SerializedName

data class RefreshTokenResponse(
        @SerializedName("SessionKey")
        val sessionKey: String?,
        @SerializedName("SessionKeyId")
        val sessionKeyId: String?
)
