/*
 * Requests a one-time password by email as a flow of UI states. It emits Placeholder first, then
 * either OtpSent with the response's otpSent value or the state codecUtils resolves from the error
 * type, and Idle last.
 */
package forgetpassword

import api.error.BaseApiManager.ApiResult
import app.consent.ForgotPasswordOtpState
import app.consent.UiState
import app.forgotpassword.remote.ForgotPasswordRemoteDataSourceImpl
import app.forgotpassword.remote.getOTPByEmail
import app.sleep.data.SourceWrapper
import com.philips.respironics.forgotpassword.OTPbyEmailRequest
import com.philips.respironics.forgotpassword.OTPbyEmailResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun GetOTPByEmailUseCase.getOTPbyEmail(request: OTPbyEmailRequest): Flow<Any> {
    return flow {
        emit(UiState.Placeholder)
        // Both casts assume sourceProvider is a SourceWrapper around
        // ForgotPasswordRemoteDataSourceImpl; any other type throws ClassCastException inside the
        // flow.
        val source = this@getOTPbyEmail.sourceProvider as SourceWrapper
        when (val response = (source.source as ForgotPasswordRemoteDataSourceImpl).getOTPByEmail(request)) {
            is ApiResult.ApiSuccess<*> -> { emit(ForgotPasswordOtpState.OtpSent((response.data as OTPbyEmailResponse).otpSent)) }
            is ApiResult.ApiError -> {
                // resolveResponse receives the error type and a lambda returning
                // ForgotPasswordOtpState.Initial, and whatever it returns is emitted.
                emit(this@getOTPbyEmail.codecUtils.resolveResponse(response.errorType) { ForgotPasswordOtpState.Initial.INSTANCE })
            }
        }
        emit(UiState.Idle)
    }
}
