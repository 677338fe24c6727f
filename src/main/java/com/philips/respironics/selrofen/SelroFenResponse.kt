package com.philips.respironics.selrofen

import com.google.gson.annotations.SerializedName as Json

/**
 * Either device may be absent; both default to null when not supplied.
 */
data class SelroFenResponse(
    @Json("Primary") var primaryDevice: SelroFen? = null,
    @Json("Secondary") var secondaryDevice: SelroFen? = null
)
