/*
 * Turns a contact-preference save into a cold flow of states. Each collection emits
 * UiState.Placeholder, then ContactCarrierResult.Loading.INSTANCE on success or
 * logger.resolveResponse's result on error, and finally UiState.Idle.
 */
package app.wiring

import api.error.BaseApiManager.ApiResult
import com.philips.respironics.tellara.ContactPreferenceRequest
import consentrepository.ContactConsentRepositoryImpl
import kotlinx.coroutines.flow.FlowCollector
import app.consent.ContactCarrierResult
import app.consent.UiState
import app.tellara.setContactPreference
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

private suspend inline fun ContactPreferenceUseCase.setContactPreferences(
    request: ContactPreferenceRequest,
    flowCollector: FlowCollector<Any?>
) {
    flowCollector.emit(UiState.Placeholder)
    // Casting preferences to ContactConsentRepositoryImpl throws ClassCastException if it holds
    // any other implementation.
    val repository = (preferences as ContactConsentRepositoryImpl).repository
    val result = repository.setContactPreference(request)

    when (result) {
        is ApiResult.ApiSuccess<*> -> flowCollector.emit(ContactCarrierResult.Loading.INSTANCE)
        is ApiResult.ApiError -> flowCollector.emit(
            logger.resolveResponse(result.errorType) { ContactCarrierResult.IDLE }
        )
    }
    // Idle follows either result, so it closes every save that does not throw.
    flowCollector.emit(UiState.Idle)
}

/** Saves the contact preferences; the flow's states are those of the private form above. */
fun ContactPreferenceUseCase.setContactPreferences(request: ContactPreferenceRequest): Flow<Any?> = flow { setContactPreferences(request, this) }
