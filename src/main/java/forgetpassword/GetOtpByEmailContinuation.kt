package forgetpassword

import api.error.BaseApiManager.ApiResult
import app.consent.ForgotPasswordOtpState
import app.consent.UiState
import app.sleep.data.SourceWrapper
import com.philips.respironics.forgotpassword.OTPbyEmailRequest
import com.philips.respironics.forgotpassword.OTPbyEmailResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Emits Placeholder, then one result state, then Idle last.
 */
fun GetOTPByEmailUseCase.getOTPbyEmail(request: OTPbyEmailRequest): Flow<Any> {
    return flow {
        emit(UiState.Placeholder)
        val source = this@getOTPbyEmail.account as SourceWrapper
        when (val response = source.source.getResetPasswordOtp(request)) {
            is ApiResult.ApiSuccess<*> -> { emit(ForgotPasswordOtpState.OtpSent((response.data as OTPbyEmailResponse).otpSent)) }
            is ApiResult.ApiError -> {
                // Error types that resolveResponse does not map fall back to
                // ForgotPasswordOtpState.Initial.
                emit(this@getOTPbyEmail.token.resolveResponse(response.errorType) { ForgotPasswordOtpState.Initial })
            }
        }
        emit(UiState.Idle)
    }
}
