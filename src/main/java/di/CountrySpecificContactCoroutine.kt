/*
 * Loads the country-specific support contact for the device language and reports progress as
 * states on the collector. It emits a placeholder first, then either a success carrying the
 * response model or an error state resolved through the use case's settings, and ends with Idle
 * once the fetch has returned.
 */
package di

import api.error.BaseApiManager.ApiResult.ApiError
import api.error.BaseApiManager.ApiResult.ApiSuccess
import app.consent.CountrySpecificContactResult
import app.consent.CountrySpecificContactResult.Idle as ContactIdle
import app.consent.UiState
import com.philips.respironics.countryspecificontact.FetchCountrySpecificContactResponseModel
import kotlinx.coroutines.flow.FlowCollector
import support.CountrySpecificContactRepository
import support.fetchCountrySpecificContact
import app.adapter.ContactRepositoryImpl
import java.util.Locale

suspend fun FlowCollector<Any>.getCountrySpecificContactData(useCase: CountrySpecificContactUseCase) {

    emit(UiState.Placeholder)

    val pLanguageCode =
        Locale.getDefault().language.replace("_","-")

    // These casts expect the use case to hold a ContactRepositoryImpl whose cache is the contact
    // repository; any other wiring throws ClassCastException.
    val countrySpecificContactRepository: CountrySpecificContactRepository =
        (useCase.repository as ContactRepositoryImpl).cache as CountrySpecificContactRepository

    val countrySpecificContact = countrySpecificContactRepository.fetchCountrySpecificContact(
        pLanguageCode
    )

    when (countrySpecificContact) {

        is ApiSuccess<*> -> {
            // The response data is cast unchecked, so a success holding any other type throws
            // here.
            emit(CountrySpecificContactResult.CountrySpecificContactSuccess(countrySpecificContact.data as FetchCountrySpecificContactResponseModel))
        }

        is ApiError -> {
            val errorState =
                useCase.settings.resolveResponse(countrySpecificContact.errorType) {
                    // Supplies a fresh ContactIdle as the fallback handed to resolveResponse.
                    ContactIdle()
                }
            emit(errorState)
        }
    }

    emit(UiState.Idle)
}
