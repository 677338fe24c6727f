/*
 * Sends a password-reset request under the guest auth header, suspends until the API resumes the
 * continuation, and returns apiCall's ApiResult for that Response.
 */
package app.forgotpassword.remote

import api.error.BaseApiManager.ApiResult
import com.philips.respironics.forgotpassword.ResetPasswordRequest
import com.philips.respironics.forgotpassword.ResetPasswordResponse
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import retrofit2.Response

suspend fun ForgotPasswordRemoteDataSourceImpl.resetPassword(request: ResetPasswordRequest): ApiResult<ResetPasswordResponse> = run {
    val dataSource = this
    apiCall {
        // The call finishes at once if the API returns a value rather than the suspension marker.
        suspendCoroutineUninterceptedOrReturn<Response<ResetPasswordResponse>> {
            dataSource.forgotPasswordApi.resetPassword(
                dataSource.authProvider.guestAuthHeader(),
                request, it
            )
        }
    }
}
