/*
 * Turns BluetoothEvents from a pull into consent SyncStates for a downstream collector. Progress
 * events compound the shared progress by a step-specific share and emit it rounded. Device-status
 * events go to runSync, then end as success, network failure or failure with a message. Any other
 * event records an upload failure for the device role and finishes.
 */
package manualsync2

import app.ixsalio.InternetCheckMessage
import app.ixsalio.SyncSuccessMessage
import com.philips.sleepmapper.root.R
import app.consent.SyncState as ConsentState
import androidx.collection.ArrayMap
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import app.sync.BluetoothEvent
import app.sync.SyncState
import therapy.DeviceRole
import kotlin.math.roundToInt

class PullLogsStatusCollector(
    val collector: FlowCollector<ConsentState>,
    val eqDeviceHeartBeatPresenter: DeviceSyncTracker,
    val deviceType: Int
) : FlowCollector<BluetoothEvent> {

    override suspend fun emit(bluetoothEvent: BluetoothEvent) {
        if (bluetoothEvent is SyncState.PullLogProgressState) {
            val progressValue = bluetoothEvent.progressValue
            // The tracker is itself a ManualSyncDecorator, so the progress and store read here
            // belong to it.
            val manualSyncDecorator: ManualSyncDecorator = eqDeviceHeartBeatPresenter
            // Indexes 0 to 4 are read, so this list needs at least five entries.
            val codes = manualSyncDecorator.store.defaultPacketKeys
            // Each known step code raises the progress by a share of its current value.
            if (progressValue == codes[0].toInt()) {
                val progress = manualSyncDecorator.progress
                // Only the increment is rounded, so from 20.0 the five codes in order give 28, 42,
                // 55 (12.6 rounds to 13), 63 (8.25 rounds to 8) and 95 (31.5 rounds up to 32).
                manualSyncDecorator.progress = progress + (0.4 * progress).roundToInt()
            } else {
                if (progressValue == codes[1].toInt()) {
                    val progress = manualSyncDecorator.progress
                    manualSyncDecorator.progress = progress + (0.5 * progress).roundToInt()
                } else if (progressValue == codes[2].toInt()) {
                    val progress = manualSyncDecorator.progress
                    manualSyncDecorator.progress = progress + (0.3 * progress).roundToInt()
                } else if (progressValue == codes[3].toInt()) {
                    val progress = manualSyncDecorator.progress
                    manualSyncDecorator.progress = progress + (0.15 * progress).roundToInt()
                } else if (progressValue == codes[4].toInt()) {
                    val progress = manualSyncDecorator.progress
                    manualSyncDecorator.progress = progress + (0.5 * progress).roundToInt()
                }
            }
            // Sent for every progress event, so an unmatched code repeats the current value.
            collector.emit(ConsentState.Running(manualSyncDecorator.progress.roundToInt()))
        } else if (bluetoothEvent is SyncState.DeviceStatusState) {
            val deviceStatus = bluetoothEvent.deviceStatus
            // Every status reaches runSync before the outcome is chosen.
            eqDeviceHeartBeatPresenter.runSync(deviceStatus, deviceType)
            if (deviceStatus is SyncSuccessMessage) {
                val hashMap = HashMap<String, String>()
                hashMap["syncType"] = "manualSync"
                eqDeviceHeartBeatPresenter.analytics.trackAction("eq_device_sync_success", hashMap)
                collector.emit(ConsentState.Running(100))
                // Running(100) stays the latest state for one second before the collector receives
                // IdleState.
                delay(1000L)
                collector.emit(ConsentState.IdleState.INSTANCE)
            } else if (deviceStatus is InternetCheckMessage) {
                // The message resource depends on the device type.
                val message = eqDeviceHeartBeatPresenter.context.getString(deviceStatus.getMessageResId(deviceType))
                eqDeviceHeartBeatPresenter.reportSyncFailure(message)
                collector.emit(ConsentState.NetworkFailure(deviceStatus))
            } else {
                val message = eqDeviceHeartBeatPresenter.context.getString(deviceStatus.getMessageResId(deviceType))
                eqDeviceHeartBeatPresenter.reportSyncFailure(message)
                collector.emit(ConsentState.FinishedState.INSTANCE)
            }
        } else {
            val keyValueMap = ArrayMap<DeviceRole, Pair<Int, Long>>()
            // Type 0 maps to PRIMARY and any other value to SECONDARY, each paired with its own
            // failure string and the current time in milliseconds.
            if (deviceType == 0) {
                keyValueMap.put(DeviceRole.PRIMARY, Pair(R.string.PRIMARY_DEVICE_UPLOAD_LOGS_FAILED, System.currentTimeMillis()))
            } else {
                keyValueMap.put(DeviceRole.SECONDARY, Pair(R.string.SECONDARY_DEVICE_UPLOAD_LOGS_FAILED, System.currentTimeMillis()))
            }
            // The upload finishes before FinishedState is emitted.
            eqDeviceHeartBeatPresenter.syncSource.uploadSyncData(keyValueMap)
            collector.emit(ConsentState.FinishedState.INSTANCE)
        }
    }
}
