/*
 * Asks preferences for feeds, passing a fresh empty list, and sets feedMessageCount to the
 * new-feed count on success or to 0 otherwise.
 */
package dashboard.coroutines

import app.consent.FeedCountState
import com.philips.dreammapper.dashboard.viewmodel.DashBoardContainerViewModel

internal suspend fun DashBoardContainerViewModel.loadFeedMessages() {
    val feedResult = preferences.fetchFeedsFromService(ArrayList())
    feedMessageCount.value = if (feedResult is FeedCountState.Success) {
        feedResult.newFeedCount
    } else {
        0
    }
}
