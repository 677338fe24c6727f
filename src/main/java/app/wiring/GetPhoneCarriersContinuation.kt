package app.wiring

import api.error.BaseApiManager.ApiResult
import consentrepository.ContactConsentRepositoryImpl
import kotlinx.coroutines.flow.FlowCollector
import app.consent.ContactCarrierResult
import app.consent.UiState

private suspend inline fun TellaRaUseCase.getPhoneCarriers(
    carrierQuery: String,
    flowCollector: FlowCollector<Any?>
) {
    // Placeholder is emitted before the fetch and Idle after it on both branches, so collectors
    // always see the request start and end.
    flowCollector.emit(UiState.Placeholder)
    // Preferences must be a ContactConsentRepositoryImpl; any other implementation makes this cast
    // throw.
    val repository = (preferences as ContactConsentRepositoryImpl).repository
    val result = repository.fetchCarriers(carrierQuery)

    when (result) {
        is ApiResult.ApiSuccess<*> -> flowCollector.emit(ContactCarrierResult.CarrierSuccess(result.data))
        is ApiResult.ApiError -> flowCollector.emit(
            logger.resolveResponse(result.errorType) { ContactCarrierResult.Idle }
        )
    }
    flowCollector.emit(UiState.Idle)
}
