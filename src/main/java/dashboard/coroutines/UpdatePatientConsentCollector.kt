/*
 * Hands each UiState emitted by setPatientConsent to UpdatePatientConsentCoroutine, first
 * switching to the view model's mainDispatcher so that the handling runs there. emit returns only
 * after that handling ends.
 */
package dashboard.coroutines

import com.philips.dreammapper.dashboard.viewmodel.DashBoardContainerViewModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import app.consent.UiState

internal class UpdatePatientConsentCollector(
    private val viewModel: DashBoardContainerViewModel,
) : FlowCollector<UiState> {
    override suspend fun emit(value: UiState) {
        with(viewModel) {
            withContext(
                mainDispatcher) {
                UpdatePatientConsentCoroutine(
                    value,
                    this@UpdatePatientConsentCollector.viewModel, null
                ).invokeSuspend(Unit) }
        }
    }
}
