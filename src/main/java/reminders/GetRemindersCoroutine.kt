package reminders

import app.consent.OtherErrorState
import app.consent.RemindersState
import app.consent.UiState
import app.reminders4.RemindersDataCoroutine
import com.philips.dreammapper.reminders.viewmodel.RemindersViewModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import util.ErrorMessenger

/**
 * Runs the reminders fetch flow and hands each state it emits to GetRemindersCollector.
 */
suspend fun RemindersViewModel.getReminders() {
    flow(RemindersDataCoroutine(useCase)).collect(GetRemindersCollector(this))
}

internal class GetRemindersCollector(private val viewModel: RemindersViewModel) :
    FlowCollector<UiState> {

    override suspend fun emit(it: UiState) {
        // Placeholder turns the loading flag on and Idle turns it off. Any state not listed here
        // goes to postError.
        when (it) {
            is RemindersState.Success -> {
                viewModel.remindersState.value = it.reminders
            }
            UiState.Idle -> {
                viewModel.isLoading.value = false
            }
            UiState.Placeholder -> {
                viewModel.isLoading.value = true
            }
            is OtherErrorState -> {
                ErrorMessenger.post(it.errorCode, viewModel.fetchErrorEvent)
            }
            else -> viewModel.postError()
        }
    }
}
