package com.philips.respironics.refreshtoken.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * sessionKey is nullable but defaults to an empty string, not null.
 */
data class RefreshTokenRequest(
        @b_2("SessionKey")
        var sessionKey: String? = "")
