/*
 * Reads and updates locally stored device session rows, each found by the active user name plus an
 * integer sync type. Every method first looks the row up through the dao, then either filters it
 * or changes fields and writes it back with updateSession, returning that count or 0 when no row
 * matches.
 */
package pridarex

import app.devices.SessionDao
import app.feed.model.DbDevice
import app.preferences.AppPreferences
import kotlinx.coroutines.withContext
import androidx.collection.ArrayMap
import therapy.DeviceRole
import kotlinx.coroutines.Dispatchers
import app.devices.findSessionByKey
import app.devices.updateSession

internal class IxsaLioLocalDataSource(
    private val dao: SessionDao,
    private val sessionProvider: AppPreferences
) {

    suspend fun fetchDeviceDetailsFromDb(deviceSyncType: Int): DbDevice? {
        // Yields null when no row exists or when the address or serial number is an empty string;
        // a null address or serial still passes.
        return dao.findSessionByKey(sessionProvider.getActiveUserName(), deviceSyncType)
            ?.takeUnless { it.deviceAddress?.isEmpty() == true || it.serialNumber?.isEmpty() == true }
    }

    suspend fun saveCancelledSyncToDb(deviceSyncType: Int): Int {
        return dao.findSessionByKey(sessionProvider.getActiveUserName(), deviceSyncType)?.let {
            it.isSyncCancelled = true
            dao.updateSession(it)
        } ?: 0
    }

    /**
     * The role's ordinal is used as the sync type, so each role maps to a row by enum position;
     * counts are summed, and roles with no row add nothing.
     */
    suspend fun saveFinalSyncStatusToDb(syncStatusSuffixes: ArrayMap<DeviceRole, Pair<Int, Long>>): Int {
        var updateCount = 0
        withContext(Dispatchers.IO) {
            syncStatusSuffixes.forEach { (deviceRole, pair) ->
                dao.findSessionByKey(
                    sessionProvider.getActiveUserName(),
                    deviceRole.ordinal
                )?.let {
                    it.isSyncCancelled = false
                    it.syncStatusId = pair.first
                    it.lastSyncTime = pair.second
                    updateCount += dao.updateSession(it)
                }
            }
        }
        return updateCount
    }

    suspend fun saveNextPacketKeyToDb(
        packetKeys: HashMap<Int, ByteArray>,
        deviceSyncType: Int
    ): Int {
        return dao.findSessionByKey(sessionProvider.getActiveUserName(), deviceSyncType)?.let {
            if (null == it.nextPacketKey) {
                it.nextPacketKey = packetKeys
            } else {
                packetKeys.forEach { packetKey ->
                    packetKey.apply {
                        // An empty new key never overwrites the stored one
                        val merged = { oldValue: ByteArray, newValue: ByteArray ->
                            if (!newValue.isEmpty()) newValue else oldValue
                        }
                        // Keys missing from the stored map are added; for example, stored {1 to A}
                        // with new {1 to empty, 2 to B} gives {1 to A, 2 to B}.
                        it.nextPacketKey!!.merge(key, value, merged)
                    }
                }
            }
            dao.updateSession(it)
        } ?: 0
    }
}
