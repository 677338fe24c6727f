/*
 * Sync state that collects events for the primary device from observeSyncState(0) and picks the
 * next state of the IxsaLioStateMachine. A device status is cached under DeviceRole.PRIMARY with
 * the current time. A permission-denied or constant-message status then switches the machine to
 * AbortState, and any other status switches it to SecondaryDeviceState, after which the machine is
 * run again. A completed sync also moves to SecondaryDeviceState, and any other event is only
 * logged. The weak reference is read again at each step, so a machine that has been collected
 * turns every step into a no-op.
 */
package app.sync

import app.ixsalio.ConstantMessageResolver
import app.ixsalio.PermissionDeniedMessage
import app.ixsalio.SyncDataSource
import app.ixsalio.SyncRunner
import kotlinx.coroutines.flow.FlowCollector
import java.lang.ref.WeakReference
import therapy.DeviceRole

class PrimaryDeviceState(private val syncUseCase: SyncDataSource, private val stateMachine: WeakReference<IxsaLioStateMachine>): SyncRunner {

    private val tag = "PrimaryDeviceState"

    override suspend fun runSync() {
        syncUseCase.observeSyncState(0).collect(PrimaryDeviceCollector())
    }

    inner class PrimaryDeviceCollector : FlowCollector<app.sync.BluetoothEvent> {
        override suspend fun emit(value: app.sync.BluetoothEvent) {
            when (value) {
                is app.sync.SyncState.DeviceStatusState -> {
                    stateMachine.get()?.cacheState(DeviceRole.PRIMARY, value.deviceStatus.getMessageResId(0), System.currentTimeMillis())

                    when (value.deviceStatus) {
                        is PermissionDeniedMessage, is ConstantMessageResolver -> {
                            stateMachine.get()?.connection = AbortState(syncUseCase, stateMachine)
                        }
                        else -> {
                            stateMachine.get()?.connection = SecondaryDeviceState(syncUseCase, stateMachine)
                        }
                    }
                    // The machine's run is awaited inside emit, so this collector gets no further
                    // event until that call returns.
                    stateMachine.get()?.runSync()

                }
                app.sync.SyncState.CompletedState.INSTANCE -> {
                    stateMachine.get()?.apply {
                        connection = SecondaryDeviceState(syncUseCase, stateMachine)
                    }?.runSync()
                }
                else -> {
                    stateMachine.get()?.apply {
                        logger.info(tag, "Inside else block of execute(): $value")
                    }
                }
            }
        }
    }
}
