/*
 * Reads the country setting from the server and turns the raw response into a result through the
 * repository's apiCall, mapping thrown exceptions to an error result.
 */
package app.country.datasource

import api.error.BaseApiManager
import com.philips.respironics.country.GetCountryResponse
import kotlin.coroutines.cancellation.CancellationException
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import retrofit2.Response

class GetCountryFetch(private val dataSource: CountrySettingsRepository) {
    // Any failure while fetching or wrapping the response, other than cancellation, ends as an error result.
     suspend fun getCountry() =
        try {
            // The API method gets the continuation directly and returns either a response or the
            // suspension marker, so the coroutine suspends until the API resumes it.
            val response = suspendCoroutineUninterceptedOrReturn<Response<GetCountryResponse>> { dataSource.getCountryApi.getCountryApi(dataSource.dispatcher.authHeader(), it) }
            dataSource.apiCall { response }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            BaseApiManager.ApiResult.ApiError(dataSource.errorFromException(e))
        }
}
