/*
 * Keeps stored feed records in step with the server's list and routes feed fetch and delete calls
 * to the remote manager's apiCall. compareFeeds matches records by name: it stores remote records
 * that are new, passes unfinished local records the server no longer lists to updateOne, and
 * returns an unacknowledged count. The three-day age rule behind that count also answers
 * isFeedSeen. Local deletes work on the full stored list.
 */
package feeds

import api.error.BaseApiManager as ApiManager
import app.feeds.data.FetchFeedsCall
import com.philips.respironics.feeds.FeedsMessageModel
import com.philips.respironics.feeds.DeleteFeedResponse
import app.devices.DeviceBatchDao
import java.sql.Timestamp
import local.FeedsLocalDataSource
import app.feed.model.SyncRecord
import org.joda.time.DateTime
import app.feeds.data.DeleteAllFeedsCall
import app.feeds.data.DeleteIndividualFeedCall
import app.feeds.data.FeedsRepository as FeedsApiManager

class FeedsRepositoryImpl(
    val database: FeedsLocalDataSource,
    val remote: FeedsApiManager
) : FeedsRepository {

    /**
     * The result starts from local records newer than three days, adds every new remote record,
     * and subtracts recent unfinished local records the server dropped. For example, with local A
     * (recent) and B (old, not complete) and remote A and C, the count is 1 + 1 = 2; C is
     * inserted, and B goes to updateOne without a decrement because it is old.
     */
    override suspend fun compareFeeds(
        localFeeds: List<SyncRecord>,
        remoteFeeds: List<SyncRecord>
    ): Int {
        var unAckCount = 0
        // With nothing stored, every remote record counts and is inserted, whatever its age.
        if (localFeeds.isEmpty()) {
            unAckCount = remoteFeeds.size
            with (database) { insertFeeds(remoteFeeds) }
            return unAckCount
        }

        val localFeedsMap: MutableMap<String, SyncRecord> = mutableMapOf()
        val remoteFeedsMap: MutableMap<String, SyncRecord> = mutableMapOf()
        val newFeedsList: MutableList<SyncRecord> = mutableListOf()
        // A duplicate local name replaces the earlier map entry but is still counted.
        for (localFeed in localFeeds) {
            localFeedsMap[localFeed.name] = localFeed
            if (!isOlderThanThreeDays(localFeed.endTime))
                unAckCount++
        }

        for (remoteFeed in remoteFeeds) {
            // A repeated new remote name is counted and inserted only once, because the first copy
            // enters localFeedsMap.
            if (!localFeedsMap.containsKey(remoteFeed.name)) {
                unAckCount++
                localFeedsMap[remoteFeed.name] = remoteFeed
                newFeedsList.add(remoteFeed)
            }
            remoteFeedsMap[remoteFeed.name] = remoteFeed
        }

        if (newFeedsList.isNotEmpty())
            with (database) { insertFeeds(newFeedsList) }

        // Every remote record is in both maps, so only records from localFeeds can fail this
        // check.
        for ((feedId, remoteFeed) in localFeedsMap) {
            if (!remoteFeedsMap.containsKey(feedId)) {
                if (!remoteFeed.complete) {
                    if (!isOlderThanThreeDays(remoteFeed.endTime))
                        unAckCount--
                    database.updateOne(remoteFeed)
                }
            }
        }

        return unAckCount
    }

    override suspend fun deleteAllFeedsFromDb(feedsList: List<SyncRecord>): Boolean {
        val itemsUpdated = database.updateAll(feedsList)
        // Reports success only when updateAll reports at least one updated row.
        return itemsUpdated > 0
    }

    override suspend fun deleteFeed(
        feedId: String,
        feedIds: String
    ): ApiManager.ApiResult<DeleteFeedResponse> {
        // An empty feedId selects the delete-all call, which takes feedIds instead.
        return if (feedId.isNotEmpty())
            remote.apiCall(DeleteIndividualFeedCall(remote, feedId)::call)
        else
            remote.apiCall(DeleteAllFeedsCall(remote, feedIds)::call)
    }

    /**
     * endTime is epoch milliseconds; the test is strictly before now minus three days, so a time
     * exactly at that edge is not older.
     */
    fun isOlderThanThreeDays(endTime: Long): Boolean {
        val threeDaysOldDate = DateTime().minusDays(3)
        val threeDaysOldTimestamp = Timestamp(threeDaysOldDate.millis)
        return Timestamp(endTime).before(threeDaysOldTimestamp)
    }

    override suspend fun getFeedsFromDb(): List<SyncRecord> = database.getAll()

    override suspend fun fetchFeeds(): ApiManager.ApiResult<FeedsMessageModel> =
        remote.apiCall(FetchFeedsCall(remote)::call)

    /** A feed counts as seen once it was received more than three days ago, as compareFeeds counts. */
    override fun isFeedSeen(syncTime: Long): Boolean = isOlderThanThreeDays(syncTime)

    /**
     * Removes every stored record whose name equals feedId and returns how many there were;
     * storage is rewritten only when at least one matched.
     */
    override suspend fun deleteFeedFromDb(feedId: String): Int {
        val feeds = database.getAll()
        val kept = feeds.filter { it.name != feedId }
        val removed = feeds.size - kept.size
        if (removed > 0) {
            database.replaceAll(kept)
        }
        return removed
    }
}
