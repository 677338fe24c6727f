/*
 * Loads the user's stored country as a flow of UI states. The top-level extension builds an
 * untyped flow around GetCountrySuspend and casts it to Flow<UiState>. The collector extension
 * emits Placeholder, fetches through the repository reached from the use case's account provider,
 * emits the loaded country or an error state, then emits Idle.
 */
package app.analytics

import api.error.BaseApiManager.ApiResult
import app.consent.CountryState
import app.consent.InitialState
import app.consent.UiState
import app.country.datasource.CountrySettingsRepository
import app.country.datasource.GetCountryFetch
import com.philips.respironics.country.GetCountryResponse
import delegates.AccountProviderImpl
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext

class GetCountrySuspend(private val useCase: CountrySelectionUseCase) {

    suspend fun FlowCollector<Any?>.getCountry() {
        emit(UiState.Placeholder)
        val repository = (useCase.accountProvider as AccountProviderImpl).store as CountrySettingsRepository
        // Only the fetch runs in the repository's countryStore context; every emit stays outside
        // withContext, because a flow may not emit from a different context.
        val result = withContext(repository.countryStore) { GetCountryFetch(repository).getCountry() }
        if (result is ApiResult.ApiSuccess<*>) {
            emit(CountryState.CountryLoaded(result.data as GetCountryResponse))
        } else if (result is ApiResult.ApiError) {
            useCase.adobeAnalyticsInterface.trackError("get_country_api_failure", result.errorType.errorCode, result.errorType.errorMessage, "")
            emit(useCase.codecUtils.resolveResponse(result.errorType) { InitialState.INSTANCE })
        }
        emit(UiState.Idle)
    }
}

/** The user's country as the server keeps it: Placeholder, the loaded country or the error, then Idle. */
@Suppress("UNCHECKED_CAST")
fun CountrySelectionUseCase.getCountry(): Flow<UiState> =
    flow<Any?> { with(GetCountrySuspend(this@getCountry)) { getCountry() } } as Flow<UiState>
