package app.feeds

import com.philips.dreammapper.feeds.viewmodel.FeedsViewModel

class DeleteFeedContinuation(private val model: FeedsViewModel,
                             private val id: String)  {
    suspend fun notify() {
        // Suspends until the delete flow completes; each signal goes to DeleteFeedCollector.
        model.repository.deleteFeed(id).collect(DeleteFeedCollector(model))
    }
}
