package reminders

import app.consent.OtherErrorState
import app.consent.RemindersState
import app.consent.UiState
import app.reminders4.UpdateRemindersCoroutine
import com.philips.dreammapper.reminders.viewmodel.RemindersViewModel
import com.philips.sleepmapper.root.R
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import util.ErrorMessenger

suspend fun RemindersViewModel.updateReminders() {
    flow(UpdateRemindersCoroutine(useCase, uiModel)).collect(UpdateRemindersCollector(this))
}

internal class UpdateRemindersCollector(private val viewModel: RemindersViewModel) :
    FlowCollector<UiState> {
    override suspend fun emit(it: UiState) {
        // RemindersState.Idle marks the update as finished; UiState.Idle only clears the loading
        // flag.
        when (it) {
            is RemindersState.Idle -> {
                viewModel.updateFinished.value = true
            }
            UiState.Idle -> {
                viewModel.isLoading.value = false
            }
            UiState.Placeholder -> {
                viewModel.isLoading.value = true
            }
            is OtherErrorState -> {
                // Errors that carry their own code post that code. Any other unmatched state posts
                // GENERIC_SERVER_ERROR on the same event.
                ErrorMessenger.post(it.errorCode, viewModel.updateErrorEvent)
            }
            else -> ErrorMessenger.post(
                R.string.GENERIC_SERVER_ERROR,
                viewModel.updateErrorEvent
            )
        }
    }
}
