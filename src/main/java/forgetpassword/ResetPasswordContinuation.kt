package forgetpassword

import api.error.BaseApiManager.ApiResult
import app.consent.ResetPasswordState
import app.consent.UiState
import app.registration.errors.PasswordChangeErrorHandler
import app.sleep.data.SourceWrapper
import com.philips.respironics.forgotpassword.ResetPasswordRequest
import com.philips.respironics.forgotpassword.ResetPasswordResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Unlike the OTP flow, Idle is emitted before the result, so collectors see loading end before the
 * outcome.
 */
fun ResetPasswordUseCase.resetPassword(request: ResetPasswordRequest): Flow<Any> {
    return flow {
        emit(UiState.Placeholder)
        val source = this@resetPassword.account as SourceWrapper
        val response = source.source.resetPassword(request)
        when (response) {
            is ApiResult.ApiSuccess<*> -> {
                emit(UiState.Idle)
                emit(ResetPasswordState.ResetPasswordSuccess((response.data as ResetPasswordResponse)))
            }
            is ApiResult.ApiError -> {
                emit(UiState.Idle)
                // The error code is wrapped in PasswordChangeErrorHandler, so password-change
                // errors get their own state mapping.
                emit(this@resetPassword.token.resolveResponse(response.errorType) { errorCode ->
                    this@resetPassword.token.toErrorState(PasswordChangeErrorHandler(errorCode))
                })
            }
        }
    }
}
