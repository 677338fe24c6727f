package app.ixsalio

import android.util.SparseArray
import androidx.collection.ArrayMap
import app.bluetooth.BaseDeviceConnection
import app.sync.BluetoothEvent
import device.protocol.LogPacket
import deviceconfig.DeviceConfig
import kotlinx.coroutines.flow.Flow
import therapy.DeviceRole

/**
 * Data operations for Bluetooth sync, with the members of SyncDataSource.java (the first copy,
 * which stays out of the build) as suspend functions: its Kotlin implementers and callers
 * (ManualSyncDecorator, the sync2 states) use them so.
 */
interface SyncDataSource {
    fun observeSyncState(requestId: Int): Flow<BluetoothEvent>

    suspend fun fetchSyncSummary(deviceUserId: Int): BluetoothEvent

    suspend fun syncPackets(logPackets: SparseArray<List<LogPacket>>, deviceUserId: Int): BluetoothEvent

    fun buildPacketRequest(baseDeviceConnection: BaseDeviceConnection): DeviceConfig

    suspend fun uploadSyncData(syncMap: ArrayMap<DeviceRole, Pair<Int, Long>>): Int
}
