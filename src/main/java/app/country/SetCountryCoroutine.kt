/*
 * Sends the stored country selection through the analytics tracker's setCountry flow and maps each
 * emitted UiState onto the view model. setCountrySuspend builds the request from the saved
 * preference and hands every emission to CountryResultCollector, which sets the loading flag on
 * Placeholder and clears it on Idle, publishes success states and routes errors to the message
 * event. SetCountryCoroutine wraps that call as a suspend lambda so it can be passed as a launch
 * body.
 */
package app.country

import app.analytics.setCountry
import app.consent.OtherErrorState
import app.consent.SetCountryState
import app.consent.UiState
import com.philips.dreammapper.countryselection.viewmodel.CountrySelectionViewModel
import com.philips.respironics.country.SetCountryRequest
import kotlinx.coroutines.flow.FlowCollector
import util.ErrorMessenger
import com.philips.sleepmapper.root.R
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

internal suspend fun CountrySelectionViewModel.setCountrySuspend(previousCountry: String) {
    // The country sent is whatever preferences already hold, so it must be saved before this runs;
    // previousCountry is passed through unchanged.
    analyticsTracker.setCountry(
        SetCountryRequest(sharedPreferencesHelper.getCountry()),
        previousCountry,
    )
        .collect(CountryResultCollector(this))
}

internal class CountryResultCollector(private val viewModel: CountrySelectionViewModel) :
    FlowCollector<UiState> {
    override suspend fun emit(value: UiState) {
        when {
            value is SetCountryState.SetCountrySuccess -> viewModel.uiStateData.value = value
            value == UiState.Placeholder -> viewModel.loadingStateMutable.value = true
            value == UiState.Idle -> viewModel.loadingStateMutable.value = false
            value is OtherErrorState -> ErrorMessenger.post(value.errorCode, viewModel.messageEvent)
            else -> viewModel.postError(R.string.GENERIC_SERVER_ERROR, false)
        }
    }
}

/** The launch body that sends the picked country (the profile path of the country screen). */
class SetCountryCoroutine(
    private val viewModel: CountrySelectionViewModel,
    private val previousCountry: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.setCountrySuspend(previousCountry)
}
