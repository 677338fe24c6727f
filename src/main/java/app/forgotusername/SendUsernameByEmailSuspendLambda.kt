/*
 * Sends the forgot-username email request by bridging the callback-style sendUsernameByEmail into
 * a suspend call, whose response apiCall wraps into an ApiResult.
 */
package app.forgotusername

import api.error.BaseApiManager.ApiResult
import com.philips.respironics.forgotusername.SendUsernameByEmailRequest
import com.philips.respironics.forgotusername.SendUsernameByEmailResponse
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import retrofit2.Response

/**
 * POST V002/User/SendUsernameByEmail. Asked before sign-in, so it carries the guest header.
 */
internal suspend fun ForgotUsernameSourceImpl.sendUsernameByEmailSuspendLambda(
    request: SendUsernameByEmailRequest
): ApiResult<SendUsernameByEmailResponse> {
    val header = composeHost.guestAuthHeader()
    val api = sendUsernameApi
    return apiCall {
        // The current continuation is passed as the last argument: the call either returns the
        // Response directly or returns COROUTINE_SUSPENDED and resumes the continuation later.
        suspendCoroutineUninterceptedOrReturn<Response<SendUsernameByEmailResponse>> { api.sendUsernameByEmail(header, request, it) }
    }
}
