/*
 * Request body that carries the session key, serialized under the JSON key SessionKey.
 */
package com.philips.respironics.refreshtoken.model

import com.google.gson.annotations.SerializedName

data class RefreshTokenRequest(
        @SerializedName("SessionKey")
        var sessionKey: String? = "")
