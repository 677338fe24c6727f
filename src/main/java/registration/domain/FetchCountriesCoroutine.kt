/*
 * Runs as a flow body that wraps one server call in progress states: Placeholder first, then one
 * result state, then Idle. It reads the selected country through useCase.helper and may overwrite
 * it, so the corrected country is stored before the code list is emitted.
 */
package registration.domain

import api.error.BaseApiManager.ApiResult
import app.consent.UiState
import app.consent.ValidationResult
import app.country.datasource.CountriesOnServerFetch
import app.country.datasource.CountriesOnServerRepository
import com.philips.respironics.supportedCountriesOnServer.CountriesOnServerResponse
import delegates.SessionProviderImpl
import kotlinx.coroutines.flow.FlowCollector

// Flow body that loads the server's country list and emits the matching dialing codes.
class FetchCountriesCoroutine(
    private val useCase: CountryCodeMapper,
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        collector.emit(UiState.Placeholder)
        // Throws ClassCastException unless configStore is a SessionProviderImpl holding a
        // CountriesOnServerRepository.
        val dataSource = (useCase.configStore as SessionProviderImpl)
            .store as CountriesOnServerRepository
        val apiResult = dataSource.apiCall { CountriesOnServerFetch(dataSource).call() }
        when (apiResult) {
            is ApiResult.ApiSuccess<*> -> {
                val response = apiResult.data as CountriesOnServerResponse
                val countries = response.countries
                // A missing list is reported as CountryValidation(null), unlike an empty list,
                // which yields an empty code list and leaves the selected country unchanged.
                if (countries == null) {
                    collector.emit(ValidationResult.CountryValidation(null))
                } else {
                    // Fall back to the first server country when the selected one is not offered
                    if (countries.isNotEmpty() &&
                        !countries.contains(useCase.helper.getCountry())
                    ) {
                        useCase.helper.setCountry(countries[0])
                    }
                    val items = ArrayList<Int>()
                    for (country in countries) {
                        // Codes of zero or below are dropped: for two countries where the second
                        // maps to 0, the emitted list holds only the first code.
                        val code = useCase.getDialingCode(country)
                        if (code > 0) items.add(code)
                    }
                    collector.emit(ValidationResult.CountryValidation(items))
                }
            }
            is ApiResult.ApiError -> {
                // The failure is logged to analytics before it is mapped, with an empty string as
                // the final argument.
                useCase.adobeAnalytics.trackError(
                    "fetch_countries_list_failure",
                    apiResult.errorType.errorCode,
                    apiResult.errorType.errorMessage,
                    "",
                )
                collector.emit(
                    useCase.remoteConfig.resolveResponse(
                        apiResult.errorType, FetchCountriesFailureCallback
                    )
                )
            }
            else -> {}
        }
        // Idle is emitted after success, error and any other result alike.
        collector.emit(UiState.Idle)
    }

    /**
     * Whatever error string it gets, a failure maps to CountryValidation(null), the same state as
     * a missing list.
     */
    private object FetchCountriesFailureCallback : Function1<String, Any> {
        override fun invoke(it: String): Any = ValidationResult.CountryValidation(null)
    }
}
