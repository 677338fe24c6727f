/*
 * Deletes one card by running deleteCard inside a flow and feeding every value it emits to a
 * DeleteCardCollector bound to this view model.
 */
package dashboard.coroutines

import android.content.Context
import com.philips.dreammapper.dashboard.viewmodel.DashBoardFragmentViewModel
import app.greeting.ui.GreetingUiModel
import greetingcard.deleteCard
import kotlinx.coroutines.flow.flow

internal suspend fun DashBoardFragmentViewModel.deleteCardCoroutine(
    cardId: String,
    greeting: GreetingUiModel,
    context: Context,
) {
    // An empty id stops here, before any flow is built or collected.
    if (cardId.isEmpty()) return

    flow<Any?> {
        deleteCard(cache, cardId, this)
    }.collect(
        DeleteCardCollector(
            viewModel = this@deleteCardCoroutine,
            greeting = greeting,
            context = context
        )
    )
}
