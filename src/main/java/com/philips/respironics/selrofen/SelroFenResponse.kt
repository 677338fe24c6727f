package com.philips.respironics.selrofen

import kf.Json

/**
 * Either device may be absent; both default to null when not supplied.
 */
data class SelroFenResponse(
    @Json("Primary") var primaryDevice: SelroFen? = null,
    @Json("Secondary") var secondaryDevice: SelroFen? = null
)
