/*
 * Performs a contact e-mail change through contactService and turns the reply into a Placeholder,
 * result, Idle sequence of emissions.
 */
package registration.domain

import api.error.BaseApiManager.ApiResult
import app.consent.ContactUpdateStatus
import app.consent.UiState
import app.changeemail.ChangeEmailApiCoroutine
import app.changeemail.ChangeEmailRemoteDataSourceImpl
import app.registration.errors.UserRegistrationErrorHandler
import com.philips.respironics.changecontactemail.ChangeEmailRequest
import kotlinx.coroutines.flow.FlowCollector
import wrappers.ChangeEmailRepositoryImpl

// Flow body that updates the contact e-mail and reports progress and result states.
class UpdateContactEmailCoroutine(
    private val useCase: EmailUseCase,
    private val request: ChangeEmailRequest,
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        // Placeholder goes out before the cast and the call, so a collector sees it even if either
        // of them throws.
        collector.emit(UiState.Placeholder)
        // Throws ClassCastException if contactService is not a ChangeEmailRepositoryImpl.
        val svc = (useCase.contactService as ChangeEmailRepositoryImpl).source as ChangeEmailRemoteDataSourceImpl
        // The request runs inside the data source's apiCall wrapper, which yields the ApiResult
        // checked below.
        val apiResult = svc.apiCall { svc.ChangeEmailApiCoroutine(request) }
        when (apiResult) {
            is ApiResult.ApiSuccess<*> -> collector.emit(ContactUpdateStatus.Success)
            is ApiResult.ApiError ->
                collector.emit(
                    useCase.errorMapper.resolveResponse(
                        apiResult.errorType, UpdateContactEmailErrorMapper(useCase)
                    )
                )
            else -> {}
        }
        // Idle follows success and error alike.
        collector.emit(UiState.Idle)
    }

    /**
     * Unlike the verify-account mapper in EmailUseCase, only UserRegistrationErrorHandler is
     * passed here; DeviceSnErrorHandler is not included.
     */
    private class UpdateContactEmailErrorMapper(
        private val useCase: EmailUseCase,
    ) : Function1<String, Any> {
        override fun invoke(it: String): Any =
            useCase.errorMapper.executeFirstNonSuccess(
                UserRegistrationErrorHandler(it),
            )
    }
}
