/*
 * Applies each UiState emitted by a flow to the view model via applyUiState.
 */
package app.changephone

import app.consent.UiState
import com.philips.dreammapper.changephone.viewmodel.ChangePhoneNumberViewModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

class ChangePhoneClickCollector(
    private val viewModel: ChangePhoneNumberViewModel
) : FlowCollector<UiState> {

    override suspend fun emit(value: UiState) {
        // The state is applied on the view model's mainDispatcher, whatever context the flow emits
        // on.
        withContext(viewModel.mainDispatcher) {
            viewModel.applyUiState(value)
        }
    }
}
