/*
 * Gson result of a consent save; a missing Success key leaves success false.
 */
package com.philips.respironics.consent

import com.google.gson.annotations.SerializedName

data class SetConsentResponse(
    @SerializedName("Success") val success: Boolean = false
)
