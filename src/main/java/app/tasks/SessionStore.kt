package app.tasks

import app.devices.DeviceBatchDao
import app.feed.model.SyncRecord
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * The sync records store: IxsaLioRepositoryImpl writes each finished sync's results (the feed's
 * alerts and achievements) through it into the records table of the Room database.
 */
class SessionStore(private val dao: DeviceBatchDao) {

    suspend fun insertRecords(records: List<SyncRecord>) {
        suspendCoroutineUninterceptedOrReturn<Unit> { continuation -> dao.insertAll(records, continuation) }
    }
}
