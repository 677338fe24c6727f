/*
 * Requests an OTP by email under the guest auth header; the Response of the suspended call goes to
 * apiCall, and the declared return type requires that call to yield an ApiResult.
 */
package app.forgotpassword.remote

import api.error.BaseApiManager.ApiResult
import com.philips.respironics.forgotpassword.OTPbyEmailRequest
import com.philips.respironics.forgotpassword.OTPbyEmailResponse
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import retrofit2.Response

suspend fun ForgotPasswordRemoteDataSourceImpl.getOTPByEmail(request: OTPbyEmailRequest): ApiResult<OTPbyEmailResponse> = run {
    val dataSource = this
    apiCall {
        suspendCoroutineUninterceptedOrReturn<Response<OTPbyEmailResponse>> {
            dataSource.forgotPasswordApi.getOTPbyEmail(
                dataSource.authProvider.guestAuthHeader(),
                request, it
            )
        }
    }
}
