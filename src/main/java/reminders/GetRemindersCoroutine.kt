/*
 * Loads reminders into the reminders view model by running the shared getRemindersData flow and
 * routing each emitted state to a collector. The collector stores the reminder list, sets the
 * loading flag on Placeholder and clears it on Idle, and posts error codes; any unrecognised state
 * posts the generic server error.
 */
package reminders

import app.consent.OtherErrorState
import app.consent.RemindersState
import app.consent.UiState
import app.reminders.getRemindersData
import com.philips.dreammapper.reminders.viewmodel.RemindersViewModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import util.ErrorMessenger
import com.philips.sleepmapper.root.R
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

suspend fun RemindersViewModel.getReminders() {
    // The flow is cold, so the repository call runs only once collect starts, on the caller's
    // coroutine.
    flow<Any> { getRemindersData(reminderRepository) }.collect(GetRemindersCollector(this))
}

/** The form the reminders screen launches: the view model first, a continuation last (unused). */
class GetRemindersCoroutine(val viewModel: RemindersViewModel) : suspend (CoroutineScope) -> Unit {
    /**
     * The continuation argument is discarded; only the view model is kept.
     */
    constructor(viewModel: RemindersViewModel, cont: Continuation<*>?) : this(viewModel)

    override suspend fun invoke(scope: CoroutineScope) = viewModel.getReminders()
}

internal class GetRemindersCollector(private val viewModel: RemindersViewModel) :
    FlowCollector<Any> {

    override suspend fun emit(it: Any) {
        when (it) {
            is RemindersState.Success -> {
                viewModel.mutableReminders.value = it.reminders
            }
            UiState.Idle -> {
                viewModel.loadingStateMutable.value = false
            }
            UiState.Placeholder -> {
                viewModel.loadingStateMutable.value = true
            }
            is OtherErrorState -> {
                ErrorMessenger.post(it.errorCode, viewModel.mutableErrorCode)
            }
            else -> ErrorMessenger.post(R.string.GENERIC_SERVER_ERROR, viewModel.mutableErrorCode)
        }
    }
}
