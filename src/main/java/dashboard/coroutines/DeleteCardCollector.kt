/*
 * Turns each value emitted while a card is deleted into view-model state: card updates refresh the
 * greeting and dashboard, start and finish signals toggle the loading flag, and errors go through
 * ErrorMessenger to mutableGreetingRes. deleteCardCoroutine collects its deleteCard flow into this
 * collector, so values arrive one at a time in emission order.
 */
package dashboard.coroutines

import android.content.Context
import com.philips.dreammapper.dashboard.viewmodel.DashBoardFragmentViewModel
import com.philips.sleepmapper.root.R
import app.greeting.ui.GreetingUiModel
import kotlinx.coroutines.flow.FlowCollector
import app.consent.DeleteCardEvent
import app.consent.OtherErrorState
import app.consent.DeleteCardSignal
import ui.Event
import util.ErrorMessenger

internal class DeleteCardCollector(
    private val viewModel: DashBoardFragmentViewModel,
    private val greeting: GreetingUiModel,
    private val context: Context,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (value) {
            is DeleteCardEvent.CardsUpdated -> {
                viewModel.mutableGreeting.value = greeting
                viewModel.mutableDashboard.value = Event(
                    value.cards.takeIf {
                        it.isNotEmpty()
                    } ?: DashBoardFragmentViewModel.buildGreetingItems(viewModel, context)
                )
            }
            // DeleteStarted turns the loading indicator on, DeleteFinished turns it off.
            DeleteCardSignal.DeleteStarted -> viewModel.loadingStateMutable.value = true
            DeleteCardSignal.DeleteFinished -> viewModel.loadingStateMutable.value = false
            is OtherErrorState -> with(viewModel) {
                ErrorMessenger.postError(
                    value.errorCode,
                    mutableGreetingRes
                )
            }
            else -> with(viewModel) {
                ErrorMessenger.postError(
                    R.string.GENERIC_SERVER_ERROR,
                    mutableGreetingRes
                )
            }
        }
    }
}
