package app.feeds

import com.philips.dreammapper.feeds.viewmodel.FeedsViewModel

import java.text.SimpleDateFormat

import java.util.Date

import java.util.Locale

internal class DeleteAllFeedsContinuation(private val model: FeedsViewModel) {
    suspend fun notify() {
        val feeds = model.repository.getMessages2()

        // Date of the first feed, empty when there are no feeds
        val date = if (feeds.isEmpty()) ""
        else
            SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date(feeds[0].endTime))


        // Suspends until the delete flow completes; every signal goes to DeleteAllFeedsCollector.
        model.repository.deleteFeeds(date, feeds).collect(DeleteAllFeedsCollector(model))
    }
}
