/*
 * Sends the contact preferences held in viewModel.defaultContactInfo and maps each state the
 * resulting flow emits onto the view model. Placeholder and Idle switch the loading flag on and
 * off, a CarrierLoading value marks consent as given, and error states post a message through
 * mutableStatusCode. The scope-taking invoke ignores its scope and runs the same request.
 */
package app.tellara.coroutines

import app.consent.ContactCarrierResult.Loading as CarrierLoading
import app.wiring.setContactPreferences
import app.consent.OtherErrorState
import app.consent.UiState
import com.philips.dreammapper.contactconsent.viewmodel.ContactConsentViewModel
import com.philips.respironics.tellara.ContactPreferenceRequest
import com.philips.sleepmapper.root.R
import util.ErrorMessenger
import kotlinx.coroutines.flow.FlowCollector

class SetContactPreferenceJob(private val viewModel: ContactConsentViewModel) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    // The form the save click launches: CoroutineLauncher.launch(scope, dispatcher, 0, job, 2, null).
    constructor(viewModel: ContactConsentViewModel, @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?) : this(viewModel)
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = invoke()

    suspend operator fun invoke() {

        // The request copies defaultContactInfo fields at the moment of invoke, so later edits are
        // not sent. Arguments are positional, in the order carrier guid, email flag, text flag,
        // email, mobile phone.
        val setContactPrefsFlow = viewModel.consentManager.setContactPreferences(
                ContactPreferenceRequest(
                        viewModel.defaultContactInfo.carrierGuid,
                        viewModel.defaultContactInfo.contactByEmail,
                        viewModel.defaultContactInfo.contactByText,
                        viewModel.defaultContactInfo.email,
                        viewModel.defaultContactInfo.mobilePhone))
        // Collection suspends until the flow completes, so the job ends only after the last state
        // is handled.
        setContactPrefsFlow.collect(SetContactPreferenceCollector(viewModel))

    }

    class SetContactPreferenceCollector<T>(
            private val viewModel: ContactConsentViewModel
    ) : FlowCollector<T> {
        override suspend fun emit(value: T) {
            // A CarrierLoading value sets mutableConsentGiven to true; OtherErrorState posts its
            // own error code, and any other unmatched value posts GENERIC_SERVER_ERROR.
            when (value) {
                UiState.Placeholder ->
                    viewModel.loading.value = true

                UiState.Idle ->
                    viewModel.loading.value = false

                is CarrierLoading ->
                    viewModel.mutableConsentGiven.value = true

                is OtherErrorState ->
                    ErrorMessenger.post((value as OtherErrorState).errorCode,
                            viewModel.mutableStatusCode)

                else ->
                    ErrorMessenger.post(R.string.GENERIC_SERVER_ERROR,
                            viewModel.mutableStatusCode)

            }

        }

    }
}
