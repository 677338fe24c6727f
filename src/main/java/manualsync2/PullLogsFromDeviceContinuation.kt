/*
 * Runs one log pull: it resets the decorator's progress, builds a packet request from the device
 * through the wrapped source, and collects the store's pullLogs flow. PullLogsCollector swaps each
 * log-data state for the syncPackets result and passes other states on unchanged.
 */
package manualsync2

import app.bluetooth.BaseDeviceConnection
import kotlinx.coroutines.flow.FlowCollector
import app.sync.BluetoothEvent
import app.sync.SyncState

class PullLogsFromDeviceContinuation(
    val decorator: ManualSyncDecorator,
    val device: BaseDeviceConnection,
    val index: Int,
    val sessionId: Long,
    val deviceType: Int
) {

    suspend fun run(collector: FlowCollector<BluetoothEvent>) {
        // Without this reset the compounding steps in PullLogsStatusCollector would start from the
        // previous run's final value.
        decorator.progress = 20.0
        val deviceStore = decorator.store
        val deviceConfig = decorator.syncSource.buildPacketRequest(device)
        // Suspends until pullLogs completes, so every event reaches the caller in the order the
        // store emits it.
        deviceStore.pullLogs(device, index, deviceConfig, sessionId)
            .collect(PullLogsCollector(collector, decorator, deviceType))
    }

    class PullLogsCollector(
        val collector: FlowCollector<BluetoothEvent>,
        val decorator: ManualSyncDecorator,
        val deviceType: Int
    ) : FlowCollector<SyncState> {

        override suspend fun emit(syncState: SyncState) {
            if (syncState !is SyncState.PullLogDataState) {
                collector.emit(syncState)
                return
            }
            // Pulled log data is turned into a sync result before it is passed on.
            val syncPackets = decorator.syncSource.syncPackets(syncState.therapyData, deviceType)
            collector.emit(syncPackets)
        }
    }
}
