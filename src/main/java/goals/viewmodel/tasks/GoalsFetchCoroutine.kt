package goals.viewmodel.tasks

import app.analytics2.GetGoalsCoroutine
import app.consent.GoalsState
import app.consent.OtherErrorState
import app.consent.UiState
import com.philips.dreammapper.goals.viewmodel.GoalsViewModel
import com.philips.sleepmapper.root.R
import errors.ErrorMessenger
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow

class GoalsFetchCoroutine(
    val viewModel: GoalsViewModel
) {
    /**
     * Suspends until the flow built around GetGoalsCoroutine completes; each emitted state is
     * handled in order by GoalsCollector.
     */
    suspend fun fetch() {
        val block = GetGoalsCoroutine(viewModel.goalsRepository)
        flow(block).collect(GoalsCollector(viewModel))
    }

    // Forwards loading, result and error states to the view model's observables
    class GoalsCollector(val viewModel: GoalsViewModel) : FlowCollector<UiState> {
        override suspend fun emit(value: UiState) {
            when (value) {
                // Matched by equality with the shared instances, not by type; Placeholder turns
                // loading on and Idle turns it off.
                UiState.Placeholder.instance -> viewModel.loadingState.value = true
                UiState.Idle.instance -> viewModel.loadingState.value = false
                is GoalsState.GoalsSuccess -> viewModel.mutableGoals.value = value.goalData
                is OtherErrorState -> {
                    ErrorMessenger.post(value.errorCode, viewModel.mutableCount)
                }
                else -> {
                    // Any unmatched state, including other GoalsState results, is shown as a
                    // generic server error.
                    ErrorMessenger.post(R.string.GENERIC_SERVER_ERROR, viewModel.mutableCount)
                }
            }
        }
    }
}
