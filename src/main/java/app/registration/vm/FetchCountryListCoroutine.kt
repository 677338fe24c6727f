/*
 * Runs the country-fetch use case as a flow and feeds its results into the view model. A
 * country-validation result replaces the list contents and passes true to submitEnabled when it
 * carries a non-null value, false otherwise; every other state is handed to validationState.
 */
package app.registration.vm

import com.philips.dreammapper.registration.viewmodel.RegisterViewModel
import app.consent.UiState
import app.consent.ValidationResult
import registration.domain.FetchCountriesCoroutine
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow

class FetchCountryListCoroutine(private val viewModel: RegisterViewModel) {
  suspend operator fun invoke() {
    val safeFlow = flow(FetchCountriesCoroutine(viewModel.registrationRepository.countryCodeMapper))
    safeFlow.collect(CountryListCollector(viewModel))
  }

  class CountryListCollector(private val viewModel: RegisterViewModel) : FlowCollector<UiState> {
    override suspend fun emit(value: UiState) {
      if (value is ValidationResult.CountryValidation) {
        // Cleared first, so a null value leaves the list empty rather than holding the previous
        // countries.
        viewModel.getIntList().clear()
        value.value?.let {
          viewModel.getIntList().addAll(it)
          viewModel.submitEnabled.k(true)
        } ?: viewModel.submitEnabled.k(false)
      } else {
        viewModel.validationState.k(value)
      }
    }
  }
}
