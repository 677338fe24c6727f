/*
 * Gson wrapper around the phone carrier list, each carrier holding a GUID and name.
 */
package com.philips.respironics.tellara

import com.google.gson.annotations.SerializedName

data class ContactCarriersResponse(
    @SerializedName("PhoneCarriers") val phoneCarriers: List<Carrier>
)
