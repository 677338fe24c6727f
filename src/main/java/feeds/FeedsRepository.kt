package feeds

import api.error.BaseApiManager.ApiResult
import app.feed.model.SyncRecord
import com.philips.respironics.feeds.DeleteFeedResponse
import com.philips.respironics.feeds.FeedsMessageModel

/**
 * The feeds repository as the feeds use case holds it: the feeds cached in the database and the
 * messages on the server (GET V002/Messaging/Messages, delete one or all).
 */
interface FeedsRepository {
    /** Stores the remote feeds that are new and returns how many feeds are not acknowledged. */
    suspend fun compareFeeds(localFeeds: List<SyncRecord>, remoteFeeds: List<SyncRecord>): Int

    suspend fun getFeedsFromDb(): List<SyncRecord>

    suspend fun fetchFeeds(): ApiResult<FeedsMessageModel>

    /** Whether a feed received at syncTime counts as seen (older than three days). */
    fun isFeedSeen(syncTime: Long): Boolean

    /** Deletes one feed (feed = its id) or, with an empty feed, all up to feedPayload (a date). */
    suspend fun deleteFeed(feed: String, feedPayload: String): ApiResult<DeleteFeedResponse>

    suspend fun deleteAllFeedsFromDb(feedsList: List<SyncRecord>): Boolean

    /** Removes the cached feed with this id; the number of rows removed. */
    suspend fun deleteFeedFromDb(feedId: String): Int
}
