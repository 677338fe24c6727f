/*
 * Verifies a forgot-password passcode under the guest auth header, and wraps the Response of the
 * suspended call in an ApiResult through apiCall.
 */
package app.forgotpassword.remote

import api.error.BaseApiManager.ApiResult
import com.philips.respironics.forgotpassword.VerifyPasscodeRequest
import com.philips.respironics.forgotpassword.VerifyPasscodeResponse
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import retrofit2.Response

suspend fun ForgotPasswordRemoteDataSourceImpl.verifyPasscode(request: VerifyPasscodeRequest): ApiResult<VerifyPasscodeResponse> = run {
    val dataSource = this
    apiCall {
        suspendCoroutineUninterceptedOrReturn<Response<VerifyPasscodeResponse>> {
            // The continuation goes last, so the API either resumes it later or returns its value
            // directly.
            dataSource.forgotPasswordApi.verifyForgotPasscode(
                dataSource.authProvider.guestAuthHeader(),
                request, it
            )
        }
    }
}
