/*
 * A phone carrier's GUID and display name, as Gson maps them.
 */
package com.philips.respironics.tellara

import com.google.gson.annotations.SerializedName

data class Carrier(
    @SerializedName("CarrierGuid") var carrierGuide: String = "",
    @SerializedName("CarrierName") var carrierName: String = ""
)
