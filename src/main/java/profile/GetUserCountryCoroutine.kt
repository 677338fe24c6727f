/*
 * Loads the user's country from countryService as a flow of states. Placeholder and idle states
 * switch loading on and off, and a loaded country's code is saved into the helper as a string.
 */
package profile

import app.analytics.GetCountrySuspend
import app.consent.CountryState
import app.consent.UiState
import com.philips.dreammapper.profile.viewmodel.ProfileViewModel
import kotlinx.coroutines.flow.flow

class GetUserCountryCoroutine(private val viewModel: ProfileViewModel) {
    suspend operator fun invoke() {
        flow(GetCountrySuspend(viewModel.countryService)).collect { result ->
            when (result) {
                UiState.Placeholder -> viewModel.setLoadingState(true)
                UiState.Idle -> viewModel.setLoadingState(false)
                is CountryState.CountryLoaded -> viewModel.helper.setCountryCode(result.country.countryCode.toString())
                else -> {
                    // Every state not matched above, including any unexpected type, is forwarded
                    // unchanged.
                    viewModel.errorSource.k(result)
                }
            }
        }
    }
}
