package com.philips.respironics.refreshtoken.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * Neither field has a default and both may be null.
 */
data class RefreshTokenResponse(
        @b_2("SessionKey")
        val sessionKey: String?,
        @b_2("SessionKeyId")
        val sessionKeyId: String?
)
