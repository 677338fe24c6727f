package app.country2

import app.consent.OtherErrorState
import app.consent.SetCountryState
import app.consent.UiState
import com.philips.dreammapper.countryselection.viewmodel.CountrySelectionViewModel
import com.philips.respironics.country.SetCountryRequest
import kotlinx.coroutines.flow.FlowCollector
import util.ErrorMessenger

/**
 * The country sent is the one already stored in preferences; previousCountry goes along
 * separately.
 */
internal suspend fun CountrySelectionViewModel.setCountrySuspend(previousCountry: String) {
    repository.setCountry(
        SetCountryRequest(sharedPreferencesHelper.getCountry()),
        previousCountry,
    )
        .collect(CountryResultCollector(this))
}

internal class CountryResultCollector(private val viewModel: CountrySelectionViewModel) :
    FlowCollector<UiState> {
    override suspend fun emit(value: UiState) {
        when {
            value is SetCountryState.SetCountrySuccess -> viewModel.countryResult.value = value
            // Placeholder and Idle toggle the loading flag; any state not matched here falls to
            // onError.
            value == UiState.Placeholder -> viewModel.isLoading.value = true
            value == UiState.Idle -> viewModel.isLoading.value = false
            value is OtherErrorState -> ErrorMessenger.post(value.messageId, viewModel.errorMessage)
            else -> viewModel.onError()
        }
    }
}
