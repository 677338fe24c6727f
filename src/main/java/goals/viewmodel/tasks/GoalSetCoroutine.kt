/*
 * Saves a goal value for one goal type and reports the outcome to the view model. set builds a
 * SetGoalsCoroutine from the repository, goalTypeId and goalValue, passes it to flow, and collects
 * the result with GoalSetCollector. Loading states drive loadingStateMutable, a GoalsEmpty state
 * raises mutableFlag, and error states go to ErrorMessenger together with mutableCount. The class
 * is a suspend function of CoroutineScope, so it can be launched directly.
 */
package goals.viewmodel.tasks

import app.analytics.SetGoalsCoroutine
import app.consent.GoalsState
import app.consent.OtherErrorState
import app.consent.UiState
import com.philips.dreammapper.goals.viewmodel.GoalsViewModel
import com.philips.sleepmapper.root.R
import util.ErrorMessenger
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow

class GoalSetCoroutine(
    val viewModel: GoalsViewModel,
    val goalTypeId: String,
    val goalValue: Int
) : suspend (CoroutineScope) -> Unit {
    /** The form the screens launch: the view model first, a continuation last (unused). */
    constructor(viewModel: GoalsViewModel, goalTypeId: String, goalValue: Int, cont: Continuation<*>?) : this(viewModel, goalTypeId, goalValue)

    /**
     * The scope is unused; set runs in the calling coroutine and returns only when the flow
     * completes.
     */
    override suspend fun invoke(scope: CoroutineScope) = set()


    suspend fun set() {
        viewModel.goalsRepository.let {
            val block = SetGoalsCoroutine(it, goalTypeId, goalValue)
            flow(block).collect(GoalSetCollector(viewModel))
        }
    }

    // Forwards loading, result and error states to the view model's observables
    class GoalSetCollector(val viewModel: GoalsViewModel) : FlowCollector<Any> {
        override suspend fun emit(value: Any) {
            // Only a GoalsEmpty state writes mutableFlag, and it only ever sets it to true, so
            // nothing in this class clears it between calls.
            when (value) {
                UiState.Placeholder.instance -> viewModel.loadingStateMutable.value = true
                UiState.Idle.instance -> viewModel.loadingStateMutable.value = false
                is GoalsState.GoalsEmpty -> viewModel.mutableFlag.value = true
                is OtherErrorState -> {
                    ErrorMessenger.post(value.errorCode, viewModel.mutableCount)
                }
                else -> {
                    // Unrecognised states, including other GoalsState variants, fall through to
                    // the generic server error.
                    ErrorMessenger.post(R.string.GENERIC_SERVER_ERROR, viewModel.mutableCount)
                }
            }
        }
    }
}
