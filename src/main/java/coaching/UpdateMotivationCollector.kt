/*
 * Turns each state from the motivation update flow into a view model change. Saved sets
 * mutableValid, while Placeholder and Idle switch successStateMutable on and off. An
 * OtherErrorState passes its own code to ErrorMessenger with mutableStep, and any other state
 * passes the generic server error string there.
 */
package coaching

import com.philips.dreammapper.coaching.viewmodel.MotivationViewModel
import com.philips.sleepmapper.root.R
import util.ErrorMessenger
import kotlinx.coroutines.flow.FlowCollector
import app.consent.OtherErrorState
import app.consent.ResultStates
import app.consent.UiState

class UpdateMotivationCollector(private val viewModel: MotivationViewModel) : FlowCollector<UiState> {
    override suspend fun emit(value: UiState) {
        when (value) {
            ResultStates.Saved -> viewModel.mutableValid.value = true
            UiState.Placeholder -> viewModel.successStateMutable.value = true
            UiState.Idle -> viewModel.successStateMutable.value = false
            is OtherErrorState -> ErrorMessenger.postError(value.errorCode, viewModel.mutableStep)
            else -> ErrorMessenger.postError(R.string.GENERIC_SERVER_ERROR, viewModel.mutableStep)
        }
    }
}
