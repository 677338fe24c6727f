/*
 * Pulls feed messages from a remote service, turns them into SyncRecord entries, and reports a
 * FeedCountState by comparing them with the feeds already stored locally; it also deletes one feed
 * or all of them. Fetching, comparing and deleting all go through FeedsRepository, and each
 * failure is reported to the analytics tracker under its own event name. Construction builds three
 * MessageRegistry objects and assigns each one to handlerChain.current in turn, so the chain ends
 * up holding the last one. The delete functions return cold flows that open with DeleteStarted and
 * close with DeleteFinished, with any FeedCountState emitted in between.
 */
package app.feeds

import app.consent.DeleteCardSignal
import app.consent.FeedCountState
import app.feed.model.SyncRecord
import app.preferences.AppPreferences
import analytics.AnalyticsTracker
import api.error.BaseApiManager.ApiResult
import feeds.DefaultMessageRegistry
import feeds.FeedCardStyles
import feeds.MessageRegistry
import feeds.ScreenNavigationMap
import feeds.FeedsRepository
import handlers.HandlerChain
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import org.joda.time.format.DateTimeFormat

class FeedsUseCase(
    val feedsRepository: FeedsRepository,
    handlerChain: HandlerChain,
    private val adobeAnalyticsInterface: AnalyticsTracker,
) {

    /**
     * Returns EmptyState only when both lists are empty; if either one has entries, the count
     * comes from the repository's comparison of stored and new records.
     */
    suspend fun processStatus(newMessage: List<SyncRecord>, curMessages: List<SyncRecord>): FeedCountState {
        if(curMessages.isEmpty() && newMessage.isEmpty()) {
            return FeedCountState.EmptyState.INSTANCE
        }
        return FeedCountState.Success(feedsRepository.compareFeeds(curMessages, newMessage))
    }

    val feedRecords : MutableList<SyncRecord> by lazy {
        mutableListOf()
    }

    /**
     * These three initializers run in declaration order, and each one overwrites
     * handlerChain.current, so after construction it refers to the ScreenNavigationMap instance.
     */
    val messageRegistry: MessageRegistry = DefaultMessageRegistry().also { handlerChain.current = it }
    val dataMapperInstance: MessageRegistry = FeedCardStyles().also { handlerChain.current = it }
    val screenNavigationMapInstance: MessageRegistry =
        ScreenNavigationMap(handlerChain.preferences as AppPreferences).also { handlerChain.current = it }

    /**
     * Records are appended to the caller's list, which is never cleared here, so anything already
     * in it is included in the comparison.
     */
    suspend fun fetchFeedsFromService(newMessages: MutableList<SyncRecord>): FeedCountState {
        val curMessages = feedsRepository.getFeedsFromDb()
        val result = feedsRepository.fetchFeeds()

        return when (result) {
            is ApiResult.ApiSuccess -> {
                if (result.data.messages.isNotEmpty()) {
                    val currentTimeMillis = System.currentTimeMillis()
                    for (message in result.data.messages) {
                        val record = SyncRecord()
                        record.payload = message.title
                        val text = message.text
                        if (text != null) {
                            record.extra = text
                        }
                        record.name = message.id
                        record.sourceId = message.feedType
                        // All records from one fetch share the same endTime, which the repository
                        // later uses to decide whether a feed has been seen.
                        record.endTime = currentTimeMillis

                        // Dates arrive as yyyyMMdd; anything else falls back to the current time
                        val feedsDate = message.date
                        val dateText = feedsDate.date
                        var dateMillis = System.currentTimeMillis()
                        // Only the length is checked: an 8-character value is split 4+2+2 into
                        // year-month-day and parsed as that local date's start-of-day in the
                        // default zone. Any other length keeps the current time.
                        if (feedsDate.date.length == 8) {
                            val isoDate = dateText.substring(0, 4) + "-" + dateText.substring(4, 6) + "-" + dateText.substring(6, 8)
                            dateMillis = DateTimeFormat.forPattern("YYYY-MM-dd").parseLocalDate(isoDate).toDate().time
                        }
                        record.startTime = dateMillis

                        // External handling needs all three conditions: one of the three keys (in
                        // any letter case), messageType 100, and non-null text.
                        val isExternal = (message.messageKey.equals("EXTERNAL", ignoreCase = true)
                                || message.messageKey.equals("GDPRMESSAGE", ignoreCase = true)
                                || message.messageKey.equals("RESEARCHOPTIN", ignoreCase = true))
                                && message.messageType == 100
                                && message.text != null
                        if (isExternal) {
                            record.kind = ""
                            record.location = message.messageScreen
                        } else {
                            // Non-external messages with a key unknown to messageRegistry are
                            // dropped and never reach the list.
                            if (!messageRegistry.contains(message.messageKey)) {
                                continue
                            }
                            val messageKey = message.messageKey
                            // Of the keys the registry knows, these two get an empty kind, while
                            // every other key keeps its messageScreen as kind.
                            record.kind = if (messageKey == "PRESCRIPTION" || messageKey == "RXAVAILABLE") "" else message.messageScreen
                            record.location = ""
                        }
                        newMessages.add(record)
                    }
                }
                // This runs even when the response holds no messages, so the result can still be
                // Success based on the stored feeds.
                processStatus(newMessages, curMessages)
            }
            is ApiResult.ApiError -> {
                adobeAnalyticsInterface.trackError("fetch_feed_failure", result.errorType.errorCode, result.errorType.errorMessage, "")
                // On failure with nothing stored, LoadingState is returned. Otherwise the count is
                // the number of stored records whose endTime is not yet seen.
                if (curMessages.isEmpty()) {
                    FeedCountState.LoadingState.INSTANCE
                } else {
                    FeedCountState.Success(curMessages.count { !feedsRepository.isFeedSeen(it.endTime) })
                }
            }
        }
    }

    fun isFeedSeen(record: SyncRecord): Boolean {
        return feedsRepository.isFeedSeen(record.endTime)
    }

    suspend fun deleteIndividualFeedFromService(feedId: String): Flow<Any> {
        return flow {
            // The flow is cold, so neither the server delete nor the local delete runs until it is
            // collected.
            emit(DeleteCardSignal.DeleteStarted)

            val dbResult = feedsRepository.deleteFeed(feed=feedId, feedPayload="")

            if (dbResult is ApiResult.ApiError) {
                adobeAnalyticsInterface.trackError("delete_feed_failure", dbResult.errorType.errorCode, dbResult.errorType.errorMessage, "")
                emit(FeedCountState.LoadingState.INSTANCE)
            } else if (dbResult is ApiResult.ApiSuccess) {
                // A success response whose success flag is false emits no state between the start
                // and finish signals.
                if (dbResult.data.success) {
                    if (markFeed(feedId)) {
                        emit(FeedCountState.IdleState.INSTANCE)
                    } else {
                        emit(FeedCountState.LoadingState.INSTANCE)
                    }
                }
            }
            // The finish signal is emitted on every path that reaches here, error included.
            emit(DeleteCardSignal.DeleteFinished)
        }
    }


    suspend fun deleteAllFeeds(feedPayload: String, curMessages: MutableList<SyncRecord>): Flow<Any> {
        return flow {
            // An empty payload ends the flow without emitting anything, not even DeleteStarted.
            if(feedPayload.isEmpty()) return@flow

            emit(DeleteCardSignal.DeleteStarted)

            val dbResult = feedsRepository.deleteFeed(feed = "",feedPayload)
            if (dbResult is ApiResult.ApiError) {
                adobeAnalyticsInterface.trackError("delete_all_feed_failure", dbResult.errorType.errorCode, dbResult.errorType.errorMessage, "")
                emit(FeedCountState.LoadingState.INSTANCE)
            } else if (dbResult is ApiResult.ApiSuccess) {
                // IdleState needs both the server's success flag and a successful local bulk
                // delete; if either fails, LoadingState is emitted.
                if(dbResult.data.success && feedsRepository.deleteAllFeedsFromDb(curMessages)) {
                    emit(FeedCountState.IdleState.INSTANCE)
                } else {
                    emit(FeedCountState.LoadingState.INSTANCE)
                }
            }
            emit(DeleteCardSignal.DeleteFinished)
        }
    }

    // Removes the feed from the local store; true when exactly one entry was affected
    private suspend fun markFeed(feedPayloadName: String) : Boolean {
        return feedsRepository.deleteFeedFromDb(feedPayloadName) == 1
    }

}
