/*
 * Fetches the phone carriers for one country as a flow and routes each emitted state into the view
 * model. Placeholder and Idle switch the loading flag on and off, CarrierSuccess stores the list
 * on contactCarriers, and error states post a message through mutableStatusCode. The scope-taking
 * invoke ignores its scope; the no-argument invoke suspends until the flow finishes collecting.
 */
package app.tellara.coroutines

import app.consent.ContactCarrierResult.CarrierSuccess
import app.consent.OtherErrorState
import app.consent.UiState
import com.philips.dreammapper.contactconsent.viewmodel.ContactConsentViewModel
import com.philips.sleepmapper.root.R
import util.ErrorMessenger
import kotlinx.coroutines.flow.FlowCollector
import app.wiring.getPhoneCarriers

/**
 * Loads the phone carriers for the given country
 */
class PhoneCarriersJob(
        private val viewModel: ContactConsentViewModel,
        private val country: String
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    // The form the screen launches: CoroutineLauncher.launch(scope, ioDispatcher, 0, job, 2, null).
    constructor(viewModel: ContactConsentViewModel, country: String, @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?) : this(viewModel, country)
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = invoke()

    suspend operator fun invoke() {
            val flow = viewModel.consentManager.getPhoneCarriers(country)

            // A fresh collector is made for each run; it keeps no state of its own beyond the view
            // model.
            flow.collect(PhoneCarriersCollector(viewModel))
    }

    /**
     * T is unconstrained, so emit sorts values at runtime by equality and type checks.
     */
    class PhoneCarriersCollector<T>(
            private val viewModel: ContactConsentViewModel
    ) : FlowCollector<T> {
        override suspend fun emit(value: T) {
            // Placeholder and Idle are matched by equality, the others by type; any unmatched
            // value posts GENERIC_SERVER_ERROR.
            when (value) {
                UiState.Placeholder ->
                    viewModel.loading.value = true

                UiState.Idle ->
                    viewModel.loading.value = false

                is CarrierSuccess ->
                    // Cache the carriers on the view model
                    viewModel.contactCarriers = (value as CarrierSuccess).data

                is OtherErrorState ->
                    ErrorMessenger.post((value as OtherErrorState).errorCode, viewModel.mutableStatusCode)

                else ->
                    ErrorMessenger.post(R.string.GENERIC_SERVER_ERROR, viewModel.mutableStatusCode)
            }
        }
    }
}
