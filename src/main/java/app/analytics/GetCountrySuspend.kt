package app.analytics

import api.error.BaseApiManager.ApiResult
import app.consent.CountryState
import app.consent.UiState
import app.country.datasource.CountrySettingsRepository
import app.country.datasource.GetCountryFetch
import com.philips.respironics.country.GetCountryResponse
import delegates.AccountProviderImpl
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

class GetCountrySuspend(private val useCase: AnalyticsTracker) {

    suspend fun FlowCollector<Any?>.getCountry() {
        emit(UiState.Placeholder)
        val repository = (useCase.settings as AccountProviderImpl).source as CountrySettingsRepository
        // The fetch runs in the repository's countryStore coroutine context, not the caller's.
        val result = withContext(repository.countryStore, GetCountryFetch(repository))
        if (result is ApiResult.ApiSuccess<*>) {
            emit(CountryState.CountryLoaded(result.data as GetCountryResponse))
        } else if (result is ApiResult.ApiError) {
            // The failure is tracked before the error state is emitted.
            useCase.analyticsInterface.trackError("get_country_api_failure", result.errorType.errorCode, result.errorType.errorMessage, "")
            emit(useCase.session.resolveResponse(result.errorType) { useCase.session.fallbackResponse() })
        }
        // Idle comes after the outcome on every path, including results that are neither success
        // nor error.
        emit(UiState.Idle)
    }
}
