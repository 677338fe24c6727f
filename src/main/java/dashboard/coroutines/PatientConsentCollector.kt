/*
 * Collects the patient-consent flow from configProvider and hands each emitted UiState to
 * updatePatientConsent. collect suspends until the flow ends. ConsentCollector moves each emission
 * onto mainDispatcher, because updatePatientConsent sets LiveData through value, which must run on
 * the main thread.
 */
package dashboard.coroutines

import app.consent.UiState
import com.philips.dreammapper.dashboard.viewmodel.DashBoardContainerViewModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

internal object PatientConsentCollector {
    suspend fun collect(viewModel: DashBoardContainerViewModel) {
        viewModel.configProvider.getPatientConsent.collect(
            ConsentCollector(viewModel)
        )
    }

    class ConsentCollector(
        private val viewModel: DashBoardContainerViewModel,
    ) : FlowCollector<UiState> {
        override suspend fun emit(value: UiState) {
            withContext(viewModel.mainDispatcher) {
                viewModel.updatePatientConsent(value)
            }
        }
    }
}
