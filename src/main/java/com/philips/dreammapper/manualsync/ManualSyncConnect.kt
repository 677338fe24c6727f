@file:JvmName("ManualSyncConnect")

package com.philips.dreammapper.manualsync

import androidx.lifecycle.viewModelScope
import app.sync.BluetoothEvent
import com.philips.dreammapper.selrofen.view.SyncResult
import connection.scanAndConnectCoroutine
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout
import manualsync.StartSyncCoroutine

/**
 * The device detail screen's "pair this device" and "sync now": finds and connects the selected
 * device by its serial number (within the 40 seconds the setup screens allow), reports a pairing,
 * then runs the sync on the connected device; no device answering ends as NoDeviceFound.
 */
internal fun syncConnectedDevice(viewModel: ManualSyncViewModel) {
    if (viewModel.isBtDeviceConnected()) {
        StartSyncCoroutine.launch(viewModel.viewModelScope, viewModel, viewModel.selectedDeviceSerialNumber, true, viewModel.btDevice, 0L)
    }
}

internal fun connectAndSync(viewModel: ManualSyncViewModel, pair: Boolean) {
    viewModel.viewModelScope.launch {
        val serialNumber = viewModel.selectedDeviceSerialNumber
        viewModel.isSyncingEnabled.set(false)
        viewModel.progressVisibilityMutable.value = true
        val event = try {
            if (serialNumber.isEmpty()) null
            else withTimeout(40000L) { viewModel.connection.scanAndConnectCoroutine(serialNumber) }
        } catch (e: TimeoutCancellationException) {
            null
        }
        if (event is BluetoothEvent.DeviceConnectedEvent) {
            viewModel.btDevice = event.btDevice
            if (pair) {
                viewModel.syncCompletedMessageMutable.value = "EQ_PAIR_SUCCESS_$serialNumber"
            }
            StartSyncCoroutine.launch(viewModel.viewModelScope, viewModel, serialNumber, true, event.btDevice, 0L)
        } else {
            viewModel.progressVisibilityMutable.value = false
            viewModel.isSyncingEnabled.set(true)
            viewModel.syncResultMutable.value = SyncResult.NoDeviceFound
        }
    }
}
