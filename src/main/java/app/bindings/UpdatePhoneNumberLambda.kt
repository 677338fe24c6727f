/*
 * Runs a phone-number change as the body of a flow. It emits UiState.Placeholder, calls the remote
 * data source through its apiCall wrapper, and emits ChangePhoneState.Success on success or a
 * state resolved from the error type on failure. It then emits UiState.Idle. The repository is
 * unwrapped by casts to reach the data source, so it must hold those concrete types or a
 * ClassCastException is thrown.
 */
package app.bindings

import api.error.BaseApiManager
import app.changephone.ChangePhoneNumberRemoteDataSourceImpl
import app.changephone.changePhoneNumberCoroutine
import app.consent.ChangePhoneState
import app.consent.UiState
import app.registration.errors.PhoneFormatErrorHandler
import com.philips.respironics.changephonenumber.ChangePhoneNumberRequest
import delegate.ChangePhoneNumberRepositoryImpl
import kotlinx.coroutines.flow.FlowCollector

class UpdatePhoneNumberLambda(private val phoneNumberRepository: ChangePhoneNumberUseCase, private val request: ChangePhoneNumberRequest) : suspend (FlowCollector<UiState>) -> Unit {

    override suspend operator fun invoke(scope: FlowCollector<UiState>) {
        scope.emit(UiState.Placeholder)
        val source = (phoneNumberRepository.service as ChangePhoneNumberRepositoryImpl).inner as ChangePhoneNumberRemoteDataSourceImpl
        when (val result = source.apiCall { changePhoneNumberCoroutine(source, request) }) {
            is BaseApiManager.ApiResult.ApiSuccess<*> -> scope.emit(ChangePhoneState.Success)
            is BaseApiManager.ApiResult.ApiError -> {
                    // The error type goes to connection.resolveResponse with a lambda that wraps
                    // its String argument in a PhoneFormatErrorHandler, and the result is cast to
                    // UiState before it is emitted.
                    scope.emit(phoneNumberRepository.connection.resolveResponse(result.errorType) {
                        phoneNumberRepository.connection.executeFirstNonSuccess(
                            PhoneFormatErrorHandler(it as String)
                        )
                    } as UiState)
            }
            else -> {}
        }
        // Idle is emitted after every outcome, including results that are neither success nor
        // error.
        scope.emit(UiState.Idle)
    }
}
