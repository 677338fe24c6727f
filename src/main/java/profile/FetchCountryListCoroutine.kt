/*
 * Fetches the country list through FetchCountriesCoroutine and handles each emitted state: a
 * country result refills integerList, placeholder and idle states switch loading on and off, and
 * any other state goes to errorSource.
 */
package profile

import app.consent.UiState
import app.consent.ValidationResult
import com.philips.dreammapper.profile.viewmodel.ProfileViewModel
import kotlinx.coroutines.flow.flow
import registration.domain.FetchCountriesCoroutine

class FetchCountryListCoroutine(private val viewModel: ProfileViewModel) {
    suspend operator fun invoke() {
        flow(FetchCountriesCoroutine(viewModel.maskInfoService)).collect { state ->
            when (state) {
                is ValidationResult.CountryValidation -> {
                    // The list is cleared before the value is checked, so a null value leaves it
                    // empty and reports the state as an error without calling flagSource.l.
                    viewModel.integerList.clear()
                    state.value?.let {
                        viewModel.integerList.addAll(it)
                        viewModel.flagSource.l(true)
                    } ?: viewModel.errorSource.k(state)
                }
                UiState.Placeholder -> viewModel.setLoadingState(true)
                UiState.Idle -> viewModel.setLoadingState(false)
                else -> viewModel.errorSource.k(state)
            }
        }
    }
}
