/*
 * Builds the two tabbed feed lists that a feed screen observes, and turns sync and delete states
 * into loading flags. fetchFeedsFromDb reads every stored record and refreshes the use case's
 * seen-record list. It maps each record to a FeedsUiModel with its text, colour, icon, ordinal
 * date and action label, then splits the models into new and previous feeds with a three-day age
 * check. Each group gets date headers before postFeeds publishes both lists and their sizes.
 * onSyncState receives state objects, and a feed-count idle state starts a reload.
 */
package com.philips.dreammapper.feeds.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.philips.dreammapper.feeds.view.FeedItem
import com.philips.dreammapper.main.viewmodel.BaseViewModel
import com.philips.sleepmapper.root.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import feeds.FeedsRepositoryImpl
import app.consent.UiState as FeedsUiState
import app.consent.FeedCountState as SyncFeedsState
import ui.SingleLiveEvent
import app.consent.DeleteCardSignal
import app.feeds.FeedsUseCase

class FeedsViewModel(
    private val appContext: Application,
    var repository: FeedsUseCase,
    private var remoteSource: CoroutineDispatcher,
    private var localSource: CoroutineDispatcher
) : BaseViewModel(appContext) {

    /**
     * Receives the previous-feeds list with date headers, which postFeeds gets as its last
     * argument.
     */
    private var mutableFeeds = SingleLiveEvent<List<FeedItem>>()
    val feeds: LiveData<List<FeedItem>> = mutableFeeds

    /**
     * Receives the new-feeds list with date headers.
     */
    private var mutableFeedItems = SingleLiveEvent<List<FeedItem>>()
    val feedItems: LiveData<List<FeedItem>> = mutableFeedItems

    /**
     * postFeeds writes the number of new feeds here, without headers, not a page index.
     */
    private var mutablePageNumber = MutableLiveData<Int>()
    val pageNumberLive: LiveData<Int> = mutablePageNumber

    /**
     * Holds the number of previous feeds after the page cap, without headers.
     */
    private var mutableItemCount = MutableLiveData<Int>()
    val itemCountLive: LiveData<Int> = mutableItemCount

    private var mutableLoading = SingleLiveEvent<Boolean>()
    val loading: LiveData<Boolean> = mutableLoading

    var mutableTitle = SingleLiveEvent<String>()
    val title: LiveData<String> = mutableTitle

    var mutableSubtitle = SingleLiveEvent<Int>()
    val subtitle: LiveData<Int> = mutableSubtitle

    var mutableBadgeCount = SingleLiveEvent<Int>()
    val badgeCount: LiveData<Int> = mutableBadgeCount

    var mutableHighlight = SingleLiveEvent<Int>()
    val highlight: LiveData<Int> = mutableHighlight

    /**
     * Caps how many previous feeds are shown; new feeds are not capped.
     */
    val pageSize = 25

    /** The dispatcher the screen's feed actions run on and report their states on (the main one). */
    @JvmField val dispatcher: CoroutineDispatcher = localSource

    /** After a feed opened its destination: reads the feeds again, keeping the tab it was opened from. */
    fun resetNav(isOldFeeds: Boolean) = fetchFeedsFromDb(isOldFeeds)

    // Inserts a date header in front of each run of feeds sharing the same timestamp
    private fun addDateHeaders(feedsUiModels: List<FeedItem.FeedsUiModel>): List<FeedItem> {
        val result = ArrayList<FeedItem>()
        var currentDate = ""
        for (feed in feedsUiModels) {
            // A header is added whenever the timestamp differs from the previous feed's, so only
            // adjacent feeds are grouped. For example, timestamps A, A, B, A give header A, two
            // feeds, header B, one feed, header A, one feed.
            if (currentDate != feed.timestamp) {
                currentDate = feed.timestamp
                result.add(FeedItem.DateHeader(currentDate))
            }
            result.add(feed)
        }
        return result
    }

    /**
     * The flag is not used while mapping; it is written to loading only after both lists are
     * posted.
     */
    fun fetchFeedsFromDb(isLoading: Boolean) {
        viewModelScope.launch {

            val dbFeeds = (repository.feedsRepository as FeedsRepositoryImpl).database.getAll()
            if (dbFeeds.isNotEmpty()) {
                // The seen-record list is replaced only when the database has rows; on an empty
                // read it keeps its old contents.
                repository.feedRecords.clear()
                repository.feedRecords.addAll(dbFeeds.filter { dbFeed ->
                    repository.isFeedSeen(dbFeed)
                }.toList()
                )
            }

            if (dbFeeds.isEmpty()) {
                // Clears both tabs and zeroes both counts, but loading is left unchanged.
                postFeeds(0, 0, emptyList(), emptyList())
                return@launch
            }

            val context = appContext
            val feedsUiModels = mutableListOf<FeedItem.FeedsUiModel>()

            dbFeeds.forEach { feedItem ->
                val model = FeedItem.FeedsUiModel()
                // For complete records, payload and extra hold string-resource ids as text, which
                // are parsed and resolved; otherwise they are shown as literal text.
                model.title =
                    if (feedItem.complete) context.getString((feedItem.payload as String).toInt()) else feedItem.payload as String
                model.uid = feedItem.name
                model.description =
                    if (feedItem.complete) context.getString((feedItem.extra as String).toInt()) else feedItem.extra as String
                // Records older than three days become previous feeds (type 2) and are also the
                // only deletable ones.
                model.itemViewType =
                    if ((repository.feedsRepository as FeedsRepositoryImpl).isOlderThanThreeDays(
                            feedItem.endTime
                        )
                    ) {
                        2 // This will be the view type for previous feed
                    } else {
                        1 // This will be the view type for New feed
                    }
                // dataMapperInstance maps a sourceId to a Pair of colour and drawable; an unknown
                // sourceId gives 0 for both.
                model.itemColor = if (repository.dataMapperInstance.contains(feedItem.sourceId)) (repository.dataMapperInstance.get(feedItem.sourceId) as Pair<*, *>).first as Int else 0
                model.drawableResource = if (repository.dataMapperInstance.contains(feedItem.sourceId)) (repository.dataMapperInstance.get(feedItem.sourceId) as Pair<*, *>).second as Int else 0
                var dateString = SimpleDateFormat(
                    "EEEE, dd MMM",
                    Locale.getDefault()
                ).format(Date(feedItem.endTime))
                try {
                    dateString = with(dateString) {
                        // Adds an ordinal suffix to the day. For example, "Monday, 21 Jan" splits
                        // into "Monday" and " 21 Jan", giving day "21" and month "Jan", then
                        // "Monday, 21st Jan". If the locale's output has no comma or a non-numeric
                        // day, the catch keeps the plain date.
                        var value = this.split(",")[0] + ", "
                        val dayAndMonth = this.split(",")[1]
                        val dayString = dayAndMonth.split(" ")[1]
                        val monthString = dayAndMonth.split(" ")[2]
                        val day = Integer.parseInt(dayString)
                        return@with value + dayString +
                                when {
                                    // 11, 12 and 13 take "th" before the last-digit rules, so 12
                                    // gives "12th" rather than "12nd".
                                    day in 11..13 -> "th"
                                    day % 10 == 1 -> "st"
                                    day % 10 == 2 -> "nd"
                                    day % 10 == 3 -> "rd"
                                    else -> "th"
                                } + " " + monthString
                    }
                } catch (e: Exception) {
                    // keeps the unsuffixed date
                }
                model.timestamp = dateString
                val redirectionText =
                    if (feedItem.sourceId.startsWith("ACHIEVEMENT", true))
                        context.getString(R.string.SHOW_GOALS)
                    else
                        context.getString(R.string.CLICK_HERE)
                model.actionButtonText = redirectionText
                model.navScreen = feedItem.kind
                model.navUrl = feedItem.location
                model.isDeletable =
                    (repository.feedsRepository as FeedsRepositoryImpl).isOlderThanThreeDays(
                        feedItem.endTime
                    )
                feedsUiModels.add(model)
            }
            // Headers are built on remoteSource; loading is set once the feeds are posted, so the
            // screen redraws the tab from the lists just read.
            viewModelScope.launch {
                // New feeds (view type 1) go to the new tab, previous ones (type 2, at most a page)
                // to the old tab, each grouped by date; the counts exclude headers.
                val newFeeds = feedsUiModels.filter { it.itemViewType == 1 }
                // The cap is applied before headers are added, so the old tab holds at most 25
                // feeds plus their headers.
                val oldFeeds = feedsUiModels.filter { it.itemViewType == 2 }.take(pageSize)
                val groupedFeeds = withContext(remoteSource) { addDateHeaders(oldFeeds) }
                postFeeds(newFeeds.size, oldFeeds.size, withContext(remoteSource) { addDateHeaders(newFeeds) }, groupedFeeds)
                mutableLoading.value = isLoading
            }
        }
    }

    fun onSyncState(state: Any) {
        when (state) {
            // Delete signals drive the base class's loadingStateMutable, while placeholder and
            // idle states drive this screen's own loading event.
            DeleteCardSignal.DeleteStarted -> loadingStateMutable.value = true

            DeleteCardSignal.DeleteFinished -> loadingStateMutable.value = false

            FeedsUiState.Placeholder -> mutableLoading.value = true

            FeedsUiState.Idle -> mutableLoading.value = false

            // A finished feed-count sync reloads from the database and then sets loading to true.
            SyncFeedsState.IdleState.INSTANCE -> fetchFeedsFromDb(true)

            else -> postError(R.string.GENERIC_SERVER_ERROR, false)
        }
    }

    /**
     * The order of arguments matters: sortedList goes to feedItems, which is the new tab, and
     * result goes to feeds, which is the old tab.
     */
    private fun postFeeds(
        pageNumber: Int,
        count: Int,
        sortedList: List<FeedItem>,
        result: List<FeedItem>
    ) {
        mutableItemCount.value = count
        mutablePageNumber.value = pageNumber
        // Counts are written before the lists, so observers that react to a list see counts that
        // are already updated.
        mutableFeeds.value = result
        mutableFeedItems.value = sortedList

    }
}
