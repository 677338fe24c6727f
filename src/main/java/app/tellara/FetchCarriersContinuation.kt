/*
 * Fetches the carriers for a phone number. It calls the API's fetchCarriers with the carriers auth
 * header and the current continuation as its last argument, and apiCall wraps the outcome in an
 * ApiResult.
 */
package app.tellara

import api.error.BaseApiManager.ApiResult
import com.philips.respironics.tellara.ContactCarriersResponse
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import retrofit2.Response

suspend fun TellaRaRemoteDataSourceImpl.fetchCarriers(
    msisdn: String
): ApiResult<ContactCarriersResponse> = with(contactPreferenceApi) {
    apiCall { suspendCoroutineUninterceptedOrReturn<Response<ContactCarriersResponse>> { fetchCarriers(hostView.carriersAuthHeader(), msisdn, it) } }
}
