/*
 * Saves the selected reminder by running the shared updateReminders flow and mapping each emitted
 * state onto the view model. RemindersState.Idle marks the save as successful, Placeholder and
 * UiState.Idle set and clear the loading flag, error states post their code, and anything else,
 * including null, posts the generic server error.
 */
package reminders

import app.consent.OtherErrorState
import app.consent.RemindersState
import app.consent.UiState
import app.reminders.updateReminders
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import com.philips.dreammapper.reminders.viewmodel.RemindersViewModel
import com.philips.sleepmapper.root.R
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import util.ErrorMessenger

suspend fun RemindersViewModel.updateReminders() {
    // selectedReminder is read when collection starts, so a change made to it after that does not
    // affect this save.
    flow<Any?> { updateReminders(reminderRepository, selectedReminder) }.collect(UpdateRemindersCollector(this))
}

/** The form the reminders screen launches: the view model first, a continuation last (unused). */
class UpdateRemindersCoroutine(val viewModel: RemindersViewModel) : suspend (CoroutineScope) -> Unit {
    constructor(viewModel: RemindersViewModel, cont: Continuation<*>?) : this(viewModel)

    override suspend fun invoke(scope: CoroutineScope) = viewModel.updateReminders()
}

internal class UpdateRemindersCollector(private val viewModel: RemindersViewModel) :
    FlowCollector<Any?> {
    override suspend fun emit(it: Any?) {
        when (it) {
            is RemindersState.Idle -> {
                viewModel.mutableSaveSuccess.value = true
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
            else -> ErrorMessenger.post(
                R.string.GENERIC_SERVER_ERROR,
                viewModel.mutableErrorCode
            )
        }
    }
}
