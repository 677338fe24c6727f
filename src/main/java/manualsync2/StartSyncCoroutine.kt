/*
 * Drives a manual sync and turns device events into UI states. run records an analytics event,
 * emits a stopped state and then, after delayMillis, a running state at 10. It then handles each
 * event from observeSyncState. Non-syncing events finish the sync, a fetched max session id starts
 * a log pull at 20, and a device status is reported as a failure.
 */
package manualsync2

import app.bluetooth.BaseDeviceConnection
import app.ixsalio.InternetCheckMessage
import app.sync.BluetoothEvent
import app.sync.SyncState
import app.syncui.SyncUiState
import kotlinx.coroutines.flow.FlowCollector
import flow.SafeFlow
import kotlinx.coroutines.delay

/**
 * Starts a manual sync with a therapy device and reports its progress to the collector.
 */
class StartSyncCoroutine(private val useCase: ManualSyncUseCase,
    private val delayMillis: Long,
    private val deviceType: Int,
    private val btDevice: BaseDeviceConnection) {
    suspend fun run(collector: FlowCollector<SyncUiState>) {
                // These parameters mark the eq_device_sync_started event as a manual sync.
                val p: MutableMap<String, String> = HashMap<String, String>()
                p["syncType"] = "manualSync"
                useCase.analytics.track("eq_device_sync_started", p)
                collector.emit(SyncUiState.StoppedState)
                // The stopped state stays in place for delayMillis before progress starts at 10.
                delay(delayMillis)
                collector.emit(SyncUiState.Running(10.0.toInt()))
                useCase.observeSyncState(this.deviceType).collect(object : FlowCollector<BluetoothEvent> {
                    override suspend fun emit(value: BluetoothEvent) {
                        val syncState: BluetoothEvent = value
                        if (syncState !is SyncState.SyncingState) {
                            // Any event other than syncing finishes the sync.
                            collector.emit(SyncUiState.FinishedState)
                            // This return only ends handling of the current event, and collection
                            // of observeSyncState goes on with later events.
                            return
                        }

                        // Every syncing event triggers a new fetch of the max session id, and
                        // results other than the two handled states are ignored.
                        when (val it: BluetoothEvent = useCase.syncUseCase.fetchMaxSessionId()) {
                            is SyncState.MaxSessionIdState -> {
                                // Max session id fetched: pull the device logs
                                collector.emit(SyncUiState.Running(20.0.toInt()))
                                val maxSessionIdFetched = it.maxSessionIdResponse.maxSessionId
                                // The pull is collected inside this handler, so the next event
                                // waits until it finishes, and its states reach the caller through
                                // PullLogsStatusCollector.
                                SafeFlow(PullLogsFromDeviceContinuation(useCase, btDevice, maxSessionIdFetched, delayMillis, deviceType, null)).collect(PullLogsStatusCollector(collector, useCase, deviceType))
                            }
                            is SyncState.DeviceStatusState -> {
                                // Device reported a status: report the failure and finish
                                useCase.runSync(it.deviceStatus, deviceType)
                                // The status is resolved for this device type into a string
                                // resource, which is reported before any UI state is emitted.
                                val hexMsg= useCase.context.getString(it.deviceStatus.getMessage(deviceType))
                                useCase.reportSyncFailure(hexMsg)
                                // Only an InternetCheckMessage status yields NetworkFailure, and
                                // every other status finishes the sync.
                                if (it.deviceStatus !is InternetCheckMessage) {
                                    collector.emit(SyncUiState.FinishedState)
                                    return
                                }
                                collector.emit(SyncUiState.NetworkFailure(it.deviceStatus))
                            }
                            else -> {} // do nothing
                        }
                    }
                })
    }}
