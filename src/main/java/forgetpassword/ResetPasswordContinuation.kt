/*
 * Runs a password reset as a flow of UI states: Placeholder before the call, then Idle, then the
 * outcome. The outcome is either ResetPasswordSuccess wrapping the response or the state
 * codecUtils resolves from the error. Because Idle comes before the result here, the outcome is
 * always the last emission.
 */
package forgetpassword

import api.error.BaseApiManager.ApiResult
import app.consent.ResetPasswordState
import app.consent.UiState
import app.registration.errors.PasswordChangeErrorHandler
import app.forgotpassword.remote.ForgotPasswordRemoteDataSourceImpl
import app.forgotpassword.remote.resetPassword
import app.sleep.data.SourceWrapper
import com.philips.respironics.forgotpassword.ResetPasswordRequest
import com.philips.respironics.forgotpassword.ResetPasswordResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun ResetPasswordUseCase.resetPassword(request: ResetPasswordRequest): Flow<Any> {
    return flow {
        emit(UiState.Placeholder)
        val source = this@resetPassword.sourceProvider as SourceWrapper
        // The same SourceWrapper and data-source casts as the OTP request apply, so a different
        // provider type throws ClassCastException during collection.
        val response = (source.source as ForgotPasswordRemoteDataSourceImpl).resetPassword(request)
        when (response) {
            is ApiResult.ApiSuccess<*> -> {
                emit(UiState.Idle)
                emit(ResetPasswordState.ResetPasswordSuccess((response.data as ResetPasswordResponse)))
            }
            is ApiResult.ApiError -> {
                emit(UiState.Idle)
                // The lambda casts the error code to String, wraps it in
                // PasswordChangeErrorHandler and returns what executeFirstNonSuccess gives back; a
                // non-String code throws ClassCastException.
                emit(this@resetPassword.codecUtils.resolveResponse(response.errorType) { errorCode ->
                    this@resetPassword.codecUtils.executeFirstNonSuccess(PasswordChangeErrorHandler(errorCode as String))
                })
            }
        }
    }
}
