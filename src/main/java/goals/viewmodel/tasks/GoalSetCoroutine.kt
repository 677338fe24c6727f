package goals.viewmodel.tasks

import app.analytics2.SetGoalsCoroutine
import app.consent.GoalsState
import app.consent.OtherErrorState
import app.consent.UiState
import com.philips.dreammapper.goals.viewmodel.GoalsViewModel
import com.philips.sleepmapper.root.R
import errors.ErrorMessenger
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow

class GoalSetCoroutine(
    val viewModel: GoalsViewModel,
    val goalTypeId: String,
    val goalValue: Int
) {

    /**
     * Suspends until SetGoalsCoroutine has finished emitting for this goal type and value.
     */
    suspend fun set() {
        viewModel.goalsRepository.let {
            val block = SetGoalsCoroutine(it, goalTypeId, goalValue)
            flow(block).collect(GoalSetCollector(viewModel))
        }
    }

    // Forwards loading, result and error states to the view model's observables
    class GoalSetCollector(val viewModel: GoalsViewModel) : FlowCollector<UiState> {
        override suspend fun emit(value: UiState) {
            // GoalsEmpty is the success result for a set: it raises mutableFlag and carries no
            // data.
            when (value) {
                UiState.Placeholder.instance -> viewModel.loadingState.value = true
                UiState.Idle.instance -> viewModel.loadingState.value = false
                is GoalsState.GoalsEmpty -> viewModel.mutableFlag.value = true
                is OtherErrorState -> {
                    ErrorMessenger.post(value.errorCode, viewModel.mutableCount)
                }
                else -> {
                    // Anything else, including GoalsSuccess, is reported as a generic server
                    // error.
                    ErrorMessenger.post(R.string.GENERIC_SERVER_ERROR, viewModel.mutableCount)
                }
            }
        }
    }
}
