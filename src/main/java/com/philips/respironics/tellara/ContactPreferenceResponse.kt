/*
 * Gson result of saving contact preferences, reduced to one success flag.
 */
package com.philips.respironics.tellara

import com.google.gson.annotations.SerializedName

data class ContactPreferenceResponse(
    @SerializedName("Success") var success: Boolean
)
