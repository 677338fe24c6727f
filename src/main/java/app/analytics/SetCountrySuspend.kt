package app.analytics

import api.error.BaseApiManager.ApiResult
import app.consent.SetCountryState
import app.consent.UiState
import app.country.datasource.CountrySettingsRepository
import app.country.datasource.SetCountryCall
import com.philips.respironics.country.SetCountryRequest
import com.philips.respironics.country.SetCountryResponse
import delegates.AccountProviderImpl
import kotlinx.coroutines.flow.FlowCollector

class SetCountrySuspend(private val useCase: AnalyticsTracker, private val request: SetCountryRequest, private val previousCountry: String) {

    suspend fun FlowCollector<Any?>.setCountry() {
        emit(UiState.Placeholder)
        val repository = (useCase.settings as AccountProviderImpl).source as CountrySettingsRepository
        val result = repository.apiCall(SetCountryCall(repository, request))
        if (result is ApiResult.ApiSuccess<*>) {
            val eventDetails = HashMap<String, String>()
            eventDetails["previousCountry"] = useCase.resolveEventName(previousCountry)
            // A null request country is tracked as the name resolved from an empty string.
            eventDetails["currentCountry"] = useCase.resolveEventName(request.country ?: "")
            // The success event is tracked before the success state is emitted, so tracking does
            // not depend on the collector.
            useCase.analyticsInterface.trackAction("set_country_success", eventDetails)
            emit(SetCountryState.SetCountrySuccess(result.data as SetCountryResponse))
        } else if (result is ApiResult.ApiError) {
            useCase.analyticsInterface.trackError("set_country_api_failure", result.errorType.errorCode, result.errorType.errorMessage, "")
            // SetCountryState.Initial is the lambda's result passed to resolveResponse, not a
            // generic session response.
            emit(useCase.session.resolveResponse(result.errorType) { SetCountryState.Initial })
        }
        // Idle ends every path, after the outcome state.
        emit(UiState.Idle)
    }
}
