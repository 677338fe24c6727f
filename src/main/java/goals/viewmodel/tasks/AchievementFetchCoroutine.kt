/*
 * Fetches the achievements for one goal type and reports each resulting state to the view model.
 * fetch builds a GetAchievementCoroutine from the view model's goalsRepository and goalTypeId,
 * passes it to flow, and collects that flow with AchievementCollector. The collector turns each
 * emitted value into an update of the loading flag, the achievements value or an error post. The
 * class is itself a suspend function of CoroutineScope, so an instance can be handed straight to a
 * coroutine builder.
 */
package goals.viewmodel.tasks

import app.analytics.GetAchievementCoroutine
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

class AchievementFetchCoroutine(
    val viewModel: GoalsViewModel,
    val goalTypeId: String
) : suspend (CoroutineScope) -> Unit {
    /** The form the screens launch: the view model first, a continuation last (unused). */
    constructor(viewModel: GoalsViewModel, goalTypeId: String, cont: Continuation<*>?) : this(viewModel, goalTypeId)

    /**
     * The scope argument is ignored, so the work runs in whichever coroutine calls invoke.
     */
    override suspend fun invoke(scope: CoroutineScope) = fetch()


    suspend fun fetch() {
        viewModel.goalsRepository.let {
            val block = GetAchievementCoroutine(it, goalTypeId)
            // collect suspends until the flow completes, so fetch returns only after every state
            // has been handled, and an exception thrown inside block propagates out of fetch.
            flow(block).collect(AchievementCollector(viewModel))
        }
    }

    // Forwards loading, result and error states to the view model's observables
    class AchievementCollector(val viewModel: GoalsViewModel) : FlowCollector<Any> {
        override suspend fun emit(value: Any) {
            when (value) {
                // These branches compare by equality with the singleton instances, so only those
                // exact objects toggle the loading flag.
                UiState.Placeholder.instance -> viewModel.loadingStateMutable.value = true
                UiState.Idle.instance -> viewModel.loadingStateMutable.value = false
                is GoalsState.GoalAchievementsSuccess -> {
                    viewModel.mutableAchievements.value = value.achievements
                }
                is OtherErrorState -> {
                    ErrorMessenger.post(value.errorCode, viewModel.mutableCount)
                }
                else -> {
                    // Any value not matched above, including other success states, is posted as a
                    // generic server error.
                    ErrorMessenger.post(R.string.GENERIC_SERVER_ERROR, viewModel.mutableCount)
                }
            }
        }
    }
}
