/*
 * Fetches the list of supported countries from the server as a suspending call, passing the
 * repository's authorization header and this coroutine's continuation straight to the API method.
 */
package app.country.datasource

import com.philips.respironics.supportedCountriesOnServer.CountriesOnServerResponse
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import retrofit2.Response

class CountriesOnServerFetch(private val dataSource: CountriesOnServerRepository) {
    suspend fun call() =
        suspendCoroutineUninterceptedOrReturn<Response<CountriesOnServerResponse>> { dataSource.countriesOnServerApi.fetchCountriesOnServer(dataSource.dispatcher.authorizationHeader(), it) }
}
