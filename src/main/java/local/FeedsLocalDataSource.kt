package local

import app.devices.DeviceBatchDao
import app.feed.model.SyncRecord
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * The feeds cached in the app's database (the feeds table behind DeviceBatchDao): the DAO's
 * continuation-taking calls as suspend functions.
 */
class FeedsLocalDataSource(val dao: DeviceBatchDao) {

    suspend fun getAll(): List<SyncRecord> =
        suspendCoroutineUninterceptedOrReturn { dao.getAll(it) }

    suspend fun insertFeeds(feeds: List<SyncRecord>) {
        suspendCoroutineUninterceptedOrReturn<Unit> { dao.insertAll(feeds, it) }
    }

    suspend fun updateOne(feed: SyncRecord): Int =
        suspendCoroutineUninterceptedOrReturn { dao.updateOne(feed, it) }

    suspend fun updateAll(feeds: List<SyncRecord>): Int =
        suspendCoroutineUninterceptedOrReturn { dao.updateAll(feeds, it) }

    /** Replaces every cached feed with these. */
    suspend fun replaceAll(feeds: List<SyncRecord>) {
        suspendCoroutineUninterceptedOrReturn<Unit> { dao.deleteAll(it) }
        insertFeeds(feeds)
    }
}
