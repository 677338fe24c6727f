/*
 * Applies each state from saving the feelings answers to the view model. Errors post to
 * mutableStep rather than to the error target the fetch collectors use. Any state not matched here
 * gets the generic server error.
 */
package coaching

import app.consent.OtherErrorState
import app.consent.ResultStates
import app.consent.UiState
import com.philips.dreammapper.coaching.viewmodel.FeelingsViewModel
import com.philips.sleepmapper.root.R
import util.ErrorMessenger
import kotlinx.coroutines.flow.FlowCollector

class UpdateFeelingsCollector(private val viewModel: FeelingsViewModel) : FlowCollector<UiState> {
    override suspend fun emit(value: UiState) {
        when (value) {
            // This branch matches by equality, so it catches only that exact Saved value.
            ResultStates.Saved -> {
                // Saved sets mutableLoading. Placeholder and Idle toggle the separate
                // successState.
                viewModel.mutableLoading.value = true
            }
            UiState.Placeholder -> viewModel.successStateMutable.value = true
            UiState.Idle -> viewModel.successStateMutable.value = false
            is OtherErrorState -> ErrorMessenger.postError(value.errorCode, viewModel.mutableStep)
            else -> ErrorMessenger.postError(R.string.GENERIC_SERVER_ERROR, viewModel.mutableStep)
        }
    }
}
