/*
 * Reply to setting the expiration duration; the JSON "Success" flag becomes response.
 */
package com.philips.respironics.passwordexpiration

import com.google.gson.annotations.SerializedName

data class SetPasswordExpirationResponse(
    @SerializedName("Success") val response:Boolean
)
