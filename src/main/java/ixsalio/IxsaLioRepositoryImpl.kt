/*
 * Turns a per-role map of sync outcomes into database records and forwards the other sync calls to
 * local or remote handlers. syncSessionRecords builds one SyncRecord per role and writes them
 * through the session store. It then passes the whole map to the local data source to save the
 * final status. Each remaining method makes one call, either to the local data source or to a
 * remote action built over the shared SyncApiHolder.
 */
package ixsalio

import api.error.BaseApiManager
import app.feed.model.DbDevice
import app.feed.model.SyncRecord
import app.tasks.SessionStore as SyncDatabase
import pridarex.IxsaLioLocalDataSource
import pridarex.SyncApiHolder
import pridarex.MaxSessionIdRemoteAction
import pridarex.UploadTherapyDataAction
import androidx.collection.ArrayMap
import therapy.DeviceRole
import com.philips.respironics.ixsalio.MaxSessionIdResponse
import com.philips.respironics.uploadtherapydata.UploadSelroFenDataRequest
import com.philips.respironics.uploadtherapydata.UploadSelroFenDataResponse
import com.philips.sleepmapper.root.R

/**
 * Repository over the local sync data source, the record database and the remote sync calls
 */



internal class IxsaLioRepositoryImpl(
    private val ixsaLioLocalDataSource: IxsaLioLocalDataSource,
    private val therapySyncTaskDatabase: SyncDatabase,
    private val syncApiHolder: SyncApiHolder
) :
    TherapySyncRepository {

    /**
     * Each map value pairs a string resource id (first) with a timestamp (second). An empty map
     * returns 0 and touches neither store. Otherwise the result is whatever
     * saveFinalSyncStatusToDb returns, and that call receives the full map, including entries
     * skipped below.
     */
    override suspend fun syncSessionRecords(sessionStatus: ArrayMap<DeviceRole, Pair<Int, Long>>): Int {

        // first save the sync results as records into the database
        if (sessionStatus.isNotEmpty()) {

            val dbDeviceList: MutableList<SyncRecord> = arrayListOf()

            sessionStatus.forEach {

                // do not save the no internet message
                if (it.value.first != R.string.ALERT_CHECK_INTERNET_MESSAGE) {
                    val dbDevice = SyncRecord().apply {
                        this.name = it.key.name
                        // Only the two success messages give "ACHIEVEMENT"; every other message,
                        // pairing failures included, gives "ALERT".
                        this.sourceId =
                            if (it.value.first == R.string.SYNC_SUCCESSFULLY_COMPLETED_PRIMARY || it.value.first == R.string.SYNC_SUCCESSFULLY_COMPLETED_SECONDARY)
                                "ACHIEVEMENT" else "ALERT"
                        this.extra = it.value.first
                        // For example, PRIMARY_DEVICE_PAIRING_FAILED yields sourceId "ALERT" with
                        // kind "BT_PAIRING_FAILED", while SYNC_SUCCESSFULLY_COMPLETED_PRIMARY
                        // yields "ACHIEVEMENT" with an empty kind.
                        this.kind =
                            if (it.value.first == R.string.PRIMARY_DEVICE_PAIRING_FAILED ||
                                it.value.first == R.string.SECONDARY_DEVICE_PAIRING_FAILED
                            ) "BT_PAIRING_FAILED" else ""

                        // Start and end both take the single timestamp, so each record spans zero
                        // time.
                        this.endTime = it.value.second
                        this.startTime = it.value.second
                        this.payload = R.string.DATA_SYNC
                        this.complete = true

                    }
                    dbDeviceList.add(dbDevice)
                }
            }
            // If every entry was the internet message, nothing is inserted here, but the final
            // status is still saved below.
            if (dbDeviceList.isNotEmpty()) {
                therapySyncTaskDatabase.insertRecords(dbDeviceList)
            }

        } else {
            return 0
        }


        // then save the final sync status
        return ixsaLioLocalDataSource.saveFinalSyncStatusToDb(sessionStatus)

    }

    override suspend fun uploadTherapyData(therapyRequest: UploadSelroFenDataRequest): BaseApiManager.ApiResult<UploadSelroFenDataResponse> {
        return UploadTherapyDataAction(syncApiHolder, therapyRequest).uploadTherapyData()
    }

    override suspend fun fetchMaxSessionId(deviceId: String): BaseApiManager.ApiResult<MaxSessionIdResponse> {
        return MaxSessionIdRemoteAction(syncApiHolder, deviceId).getMaxSessionId()
    }

    /**
     * The argument goes unchanged to saveCancelledSyncToDb, and its result is returned as is.
     */
    override suspend fun countSessions(completedSessionId: Int): Int {
        return ixsaLioLocalDataSource.saveCancelledSyncToDb(completedSessionId)
    }

    /**
     * The gap map and the next session id are forwarded unchanged, and the data source's count is
     * returned.
     */
    override suspend fun uploadChunks(
        sessionIdToSelroFenDataGapMap: HashMap<Int, ByteArray>,
        nextSessionId: Int
    ): Int {
        return ixsaLioLocalDataSource.saveNextPacketKeyToDb(
            sessionIdToSelroFenDataGapMap,
            nextSessionId
        )
    }

    /**
     * Returns null whenever the data source finds no device for that id.
     */
    override suspend fun getSessionById(nextSessionId: Int): DbDevice? {
        return ixsaLioLocalDataSource.fetchDeviceDetailsFromDb(
            nextSessionId
        )
    }
}
