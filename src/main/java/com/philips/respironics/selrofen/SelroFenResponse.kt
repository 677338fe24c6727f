/*
 * Gson maps the Primary and Secondary JSON objects to two optional device entries.
 */
package com.philips.respironics.selrofen

import com.google.gson.annotations.SerializedName

data class SelroFenResponse(
    @SerializedName("Primary") var primaryDevice: SelroFen? = null,
    @SerializedName("Secondary") var secondaryDevice: SelroFen? = null
)
