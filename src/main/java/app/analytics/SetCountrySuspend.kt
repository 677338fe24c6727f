/*
 * Sends a chosen country to the server and reports the outcome as a flow of UI states. The
 * top-level extension wraps SetCountrySuspend, which carries the request and the previous country
 * code, in an untyped flow cast to Flow<UiState>. Its collector extension emits Placeholder and
 * runs SetCountryCall through the repository's apiCall. It then tracks an analytics action or
 * error, emits the matching state, and ends with Idle on every path.
 */
package app.analytics

import api.error.BaseApiManager.ApiResult
import app.consent.SetCountryState
import app.consent.UiState
import app.country.datasource.CountrySettingsRepository
import app.country.datasource.SetCountryCall
import com.philips.respironics.country.SetCountryRequest
import com.philips.respironics.country.SetCountryResponse
import delegates.AccountProviderImpl
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow

class SetCountrySuspend(private val useCase: CountrySelectionUseCase, private val request: SetCountryRequest, private val previousCountry: String) {

    suspend fun FlowCollector<Any?>.setCountry() {
        emit(UiState.Placeholder)
        val repository = (useCase.accountProvider as AccountProviderImpl).store as CountrySettingsRepository
        val result = repository.apiCall { SetCountryCall(repository, request).call() }
        if (result is ApiResult.ApiSuccess<*>) {
            val eventDetails = HashMap<String, String>()
            // The event details hold country names, not codes, and a null request.country is
            // looked up as an empty string.
            eventDetails["previousCountry"] = CountrySelectionUseCase.countryNameForCode(useCase, previousCountry)
            eventDetails["currentCountry"] = CountrySelectionUseCase.countryNameForCode(useCase, request.country ?: "")
            useCase.adobeAnalyticsInterface.trackAction("set_country_success", eventDetails)
            emit(SetCountryState.SetCountrySuccess(result.data as SetCountryResponse))
        } else if (result is ApiResult.ApiError) {
            useCase.adobeAnalyticsInterface.trackError("set_country_api_failure", result.errorType.errorCode, result.errorType.errorMessage, "")
            // resolveResponse gets the error type together with a lambda that yields
            // SetCountryState.Initial.INSTANCE.
            emit(useCase.codecUtils.resolveResponse(result.errorType) { SetCountryState.Initial.INSTANCE })
        }
        emit(UiState.Idle)
    }
}

/** Sends the picked country to the server: Placeholder, the success or the error, then Idle. */
@Suppress("UNCHECKED_CAST")
fun CountrySelectionUseCase.setCountry(request: SetCountryRequest, previousCountry: String): Flow<UiState> =
    flow<Any?> { with(SetCountrySuspend(this@setCountry, request, previousCountry)) { setCountry() } } as Flow<UiState>
