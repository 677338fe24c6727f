/*
 * Sync state that collects events for the secondary device from observeSyncState(1). A device
 * status is cached under DeviceRole.SECONDARY, any other event is logged, and after either case
 * the machine is switched to AbortState and run.
 */
package app.sync

import app.ixsalio.SyncDataSource
import app.ixsalio.SyncRunner
import kotlinx.coroutines.flow.FlowCollector
import java.lang.ref.WeakReference
import therapy.DeviceRole

class SecondaryDeviceState(private val syncUseCase: SyncDataSource, private val stateMachine: WeakReference<IxsaLioStateMachine>): SyncRunner {

    private val tag = "SecondaryDeviceState"

    override suspend fun runSync() {
        syncUseCase.observeSyncState(1).collect(SecondaryDeviceCollector())
    }

    inner class SecondaryDeviceCollector : FlowCollector<app.sync.BluetoothEvent> {
        override suspend fun emit(value: app.sync.BluetoothEvent) {
            when (value) {
                is app.sync.SyncState.DeviceStatusState -> {
                    stateMachine.get()?.cacheState(DeviceRole.SECONDARY, value.deviceStatus.getMessageResId(1), System.currentTimeMillis())
                }
                else -> {
                    stateMachine.get()?.apply {
                        logger.info(tag, "Inside else block of execute(): $value")
                    }
                }
            }

            // This follows every event, so the first event of any kind ends the secondary phase.
            stateMachine.get()?.apply {
                connection = AbortState(syncUseCase, stateMachine)
            }?.runSync()
        }
    }
}
