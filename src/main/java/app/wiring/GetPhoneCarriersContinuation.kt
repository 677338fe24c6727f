/*
 * Turns a phone-carrier lookup into a cold flow of states. Each collection emits
 * UiState.Placeholder, then either CarrierSuccess with the response or logger.resolveResponse's
 * result for the error, and finally UiState.Idle.
 */
package app.wiring

import api.error.BaseApiManager.ApiResult
import consentrepository.ContactConsentRepositoryImpl
import kotlinx.coroutines.flow.FlowCollector
import app.consent.ContactCarrierResult
import app.consent.UiState
import app.tellara.fetchCarriers
import com.philips.respironics.tellara.ContactCarriersResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

private suspend inline fun ContactPreferenceUseCase.getPhoneCarriers(
    carrierQuery: String,
    flowCollector: FlowCollector<Any?>
) {
    flowCollector.emit(UiState.Placeholder)
    // Casting preferences to ContactConsentRepositoryImpl throws ClassCastException if it holds
    // any other implementation.
    val repository = (preferences as ContactConsentRepositoryImpl).repository
    val result = repository.fetchCarriers(carrierQuery)

    when (result) {
        is ApiResult.ApiSuccess<*> -> flowCollector.emit(ContactCarrierResult.CarrierSuccess(result.data as ContactCarriersResponse))
        is ApiResult.ApiError -> flowCollector.emit(
            logger.resolveResponse(result.errorType) { ContactCarrierResult.IDLE }
        )
    }
    // Idle follows either result, so it closes every lookup that does not throw.
    flowCollector.emit(UiState.Idle)
}

/** The phone carriers of a country (the contact-preference screen's carrier list) as a flow of states. */
fun ContactPreferenceUseCase.getPhoneCarriers(country: String): Flow<Any?> = flow { getPhoneCarriers(country, this) }
