/*
 * Sends a country-setting request to the server with the auth header and returns the raw Retrofit
 * response; the request is fixed at construction, so every call on an instance sends the same
 * body.
 */
package app.country.datasource

import com.philips.respironics.country.SetCountryRequest
import com.philips.respironics.country.SetCountryResponse
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import retrofit2.Response

class SetCountryCall(
    private val dataSource: CountrySettingsRepository,
    private val request: SetCountryRequest
) {
    suspend fun call() =
        suspendCoroutineUninterceptedOrReturn<Response<SetCountryResponse>> { dataSource.setCountryApi.setCountryApi(dataSource.dispatcher.authHeader(), request, it) }
}
