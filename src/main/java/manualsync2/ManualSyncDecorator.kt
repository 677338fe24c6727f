/*
 * Wraps a SyncDataSource and forwards every interface call to it unchanged, adding a mutable
 * progress value and a RaspManualSyncUseCase store for the pull-log classes to use. Only
 * observeSyncState reshapes a result, turning one summary fetch into a one-event flow.
 */
package manualsync2

import android.util.SparseArray
import app.bluetooth.BaseDeviceConnection
import app.ixsalio.SyncDataSource
import deviceconfig.DeviceConfig
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import androidx.collection.ArrayMap
import device.protocol.LogPacket
import app.sync.BluetoothEvent
import therapy.DeviceRole

open class ManualSyncDecorator(
    val syncSource: SyncDataSource,
    val store: RaspManualSyncUseCase
) : SyncDataSource {
    /**
     * Starts at 20.0; PullLogsFromDeviceContinuation sets it back to 20.0 and
     * PullLogsStatusCollector grows it step by step.
     */
    var progress: Double = 20.0

    override fun observeSyncState(deviceType: Int): Flow<BluetoothEvent> = flow {
        emit(syncSource.fetchSyncSummary(deviceType))
    }

    override suspend fun uploadSyncData(keyValueMap: ArrayMap<DeviceRole, Pair<Int, Long>>): Int {
        return syncSource.uploadSyncData(keyValueMap)
    }

    override suspend fun syncPackets(sparseArray: SparseArray<List<LogPacket>>, i: Int): BluetoothEvent {
        return syncSource.syncPackets(sparseArray, i)
    }

    override suspend fun fetchSyncSummary(i: Int): BluetoothEvent {
        return syncSource.fetchSyncSummary(i)
    }

    override fun buildPacketRequest(btDevice: BaseDeviceConnection): DeviceConfig {
        return syncSource.buildPacketRequest(btDevice)
    }
}
