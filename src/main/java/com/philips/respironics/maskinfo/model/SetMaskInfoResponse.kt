package com.philips.respironics.maskinfo.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * A no-argument instance reports false until response is set.
 */
data class SetMaskInfoResponse(
    @b_2("Success")
    var response: Boolean = false
)
