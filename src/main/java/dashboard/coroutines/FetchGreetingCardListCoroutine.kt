/*
 * Loads the greeting card list from the cache and posts it as a dashboard Event, putting built
 * greeting items in its place when the list is empty.
 */
package dashboard.coroutines

import android.content.Context
import com.philips.dreammapper.dashboard.viewmodel.DashBoardFragmentViewModel
import ui.Event

internal suspend fun DashBoardFragmentViewModel.fetchGreetingCardListCoroutine(context: Context) {

    val cards = cache.fetchGreetingCardList()
    // Clear the shared event flag before posting the new cards
    Event.handled.set(false)

    val items = cards.takeIf {
        it.isNotEmpty()
    } ?: DashBoardFragmentViewModel.buildGreetingItems(this, context)

    mutableDashboard.value = Event(items.toMutableList())
}
