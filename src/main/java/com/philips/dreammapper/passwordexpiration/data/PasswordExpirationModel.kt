/*
 * Holds either a response or an API error for password expiration.
 */
package com.philips.dreammapper.passwordexpiration.data

import api.error.ApiErrorResponse

data class PasswordExpirationModel(var response: Any? = null,
                                   var error: ApiErrorResponse? = null)
