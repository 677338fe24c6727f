/*
 * Loads the list of goals and forwards each resulting state to the view model. fetch builds a
 * GetGoalsCoroutine over the view model's goalsRepository and collects it through GoalsCollector.
 * That collector maps loading states onto loadingStateMutable, GoalsSuccess onto mutableGoals, and
 * error states onto ErrorMessenger posts with mutableCount. The class is a suspend function of
 * CoroutineScope, so an instance can be passed straight to a coroutine builder.
 */
package goals.viewmodel.tasks

import app.analytics.GetGoalsCoroutine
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

class GoalsFetchCoroutine(
    val viewModel: GoalsViewModel
) : suspend (CoroutineScope) -> Unit {
    /** The form the screens launch: the view model first, a continuation last (unused). */
    constructor(viewModel: GoalsViewModel, cont: Continuation<*>?) : this(viewModel)

    /**
     * The scope parameter is not used.
     */
    override suspend fun invoke(scope: CoroutineScope) = fetch()

    suspend fun fetch() {
        val block = GetGoalsCoroutine(viewModel.goalsRepository)
        // Collection suspends until the flow finishes, and any exception from block is rethrown
        // here.
        flow(block).collect(GoalsCollector(viewModel))
    }

    // Forwards loading, result and error states to the view model's observables
    class GoalsCollector(val viewModel: GoalsViewModel) : FlowCollector<Any> {
        override suspend fun emit(value: Any) {
            when (value) {
                UiState.Placeholder.instance -> viewModel.loadingStateMutable.value = true
                UiState.Idle.instance -> viewModel.loadingStateMutable.value = false
                is GoalsState.GoalsSuccess -> viewModel.mutableGoals.value = value.goals
                is OtherErrorState -> {
                    ErrorMessenger.post(value.errorCode, viewModel.mutableCount)
                }
                else -> {
                    // Any other value, including achievement results, is treated as a generic
                    // server error.
                    ErrorMessenger.post(R.string.GENERIC_SERVER_ERROR, viewModel.mutableCount)
                }
            }
        }
    }
}
