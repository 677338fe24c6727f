package app.feeds

import com.philips.dreammapper.feeds.viewmodel.FeedsViewModel

import java.text.SimpleDateFormat

import java.util.Date

import java.util.Locale

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

internal class DeleteAllFeedsContinuation(private val model: FeedsViewModel) : suspend (CoroutineScope) -> Unit {
    /** The form the feeds screen launches: a continuation last (unused). */
    constructor(model: FeedsViewModel, cont: Continuation<*>?) : this(model)

    override suspend fun invoke(scope: CoroutineScope) = notify()

    suspend fun notify() {
        val feeds = model.repository.feedRecords

        // Date of the first feed, empty when there are no feeds
        val date = if (feeds.isEmpty()) ""
        else
            SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date(feeds[0].endTime))


        // Suspends until the delete flow completes; every signal goes to DeleteAllFeedsCollector.
        model.repository.deleteAllFeeds(date, feeds).collect(DeleteAllFeedsCollector(model))
    }
}
