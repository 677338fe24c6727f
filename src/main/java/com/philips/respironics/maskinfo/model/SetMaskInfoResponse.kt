/*
 * Reply to setting mask info; Success maps to response, false when absent.
 */
package com.philips.respironics.maskinfo.model

import com.google.gson.annotations.SerializedName

data class SetMaskInfoResponse(
    @SerializedName("Success")
    var response: Boolean = false
)
