/*
 * Sends a contact preference request through the API's setContactPreference with the
 * contact-preference auth header. The current continuation is passed directly as the last
 * argument, so the call can return a response at once or resume the coroutine later; apiCall wraps
 * either outcome in an ApiResult.
 */
package app.tellara

import api.error.BaseApiManager.ApiResult
import com.philips.respironics.tellara.ContactPreferenceRequest
import com.philips.respironics.tellara.ContactPreferenceResponse
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import retrofit2.Response

suspend fun TellaRaRemoteDataSourceImpl.setContactPreference(
    request: ContactPreferenceRequest
): ApiResult<ContactPreferenceResponse> = with(contactPreferenceApi) {
    apiCall { suspendCoroutineUninterceptedOrReturn<Response<ContactPreferenceResponse>> { setContactPreference(hostView.contactPreferenceAuthHeader(), request, it) } }
}
