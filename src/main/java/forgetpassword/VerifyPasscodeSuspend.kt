/*
 * Checks a forgot-password passcode and reports the result to a flow collector. The collector
 * extension emits Placeholder, then calls verifyPasscode on the remote data source reached by
 * casting the use case's source provider. It emits Idle before the success or error state, so the
 * result is the last value collected.
 */
package forgetpassword

import api.error.BaseApiManager.ApiResult
import app.consent.UiState
import app.consent.VerifyPasscodeState
import app.forgotpassword.remote.ForgotPasswordRemoteDataSourceImpl
import app.forgotpassword.remote.verifyPasscode
import app.registration.errors.UserRegistrationErrorHandler
import app.sleep.data.SourceWrapper
import com.philips.respironics.forgotpassword.VerifyPasscodeRequest
import com.philips.respironics.forgotpassword.VerifyPasscodeResponse
import kotlinx.coroutines.flow.FlowCollector

class VerifyPasscodeSuspend(private val useCase: VerifyPasscodeUseCase, private val request: VerifyPasscodeRequest) {

    suspend fun FlowCollector<Any?>.verifyPasscode() {

        emit(UiState.Placeholder)
        val repository = (useCase.sourceProvider as SourceWrapper).source as ForgotPasswordRemoteDataSourceImpl
        val apiResult = repository.verifyPasscode(request)
        when (apiResult) {
            is ApiResult.ApiSuccess<*> -> {
                emit(UiState.Idle)
                emit(VerifyPasscodeState.VerifyPasscodeSuccess((apiResult.data as VerifyPasscodeResponse)))
            }
            is ApiResult.ApiError -> {
                emit(UiState.Idle)
                // resolveResponse gets the error type with a lambda that casts its argument to
                // String, wraps it in UserRegistrationErrorHandler and passes that to
                // executeFirstNonSuccess.
                emit(useCase.codecUtils.resolveResponse(apiResult.errorType) {
                    useCase.codecUtils.executeFirstNonSuccess(
                        UserRegistrationErrorHandler(
                            it as String
                        )
                    )
                })
            }
            else -> {
                // no-op
            }
        }
    }
}
