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
import selection.DeviceSelection

/**
 * The device detail screen's "pair this device" and "sync now": finds and connects the selected
 * device by its serial number (within the 40 seconds the setup screens allow), reports a pairing,
 * then runs the sync on the connected device; a completed sync ends as NoNewData (the screen's
 * success), no device answering as NoDeviceFound.
 */
internal fun syncConnectedDevice(viewModel: ManualSyncViewModel) {
    if (viewModel.isBtDeviceConnected()) {
        StartSyncCoroutine.launch(viewModel.viewModelScope, viewModel, viewModel.selectedDeviceSerialNumber, true, viewModel.btDevice, 0L)
    }
}

internal fun connectAndSync(viewModel: ManualSyncViewModel, pair: Boolean) {
    viewModel.viewModelScope.launch {
        // The detail screen's device: the one chosen, else the one it shows (a device not yet paired
        // has no stored address, and the stored device of its role is read only with one).
        val serialNumber = viewModel.selectedDeviceSerialNumber.ifEmpty { DeviceSelection.selectedDeviceSerialNumber }.ifEmpty {
            viewModel.syncRepository.deviceRepository.getSessionById(if (DeviceSelection.isPrimaryDevice) 0 else 1)?.serialNumber ?: ""
        }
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
                // the paired device's row keeps its address and the pairing consent: the sync below,
                // the background sync and the remote control find it by them
                viewModel.pairedDevices?.updatePairingConsentAndAddress(serialNumber, true, event.btDevice)
                viewModel.syncCompletedMessageMutable.value = "EQ_PAIR_SUCCESS_$serialNumber"
            }
            viewModel.syncCompletedMutable.value = false
            StartSyncCoroutine.launch(viewModel.viewModelScope, viewModel, serialNumber, true, event.btDevice, 0L).join()
            // The sync ended: the progress goes and a completed sync opens the sync success screen.
            viewModel.progressVisibilityMutable.value = false
            viewModel.isSyncingEnabled.set(true)
            // The sync's last states were posted to the main thread: they are taken first.
            kotlinx.coroutines.yield()
            if (viewModel.syncCompletedMutable.value == true) {
                viewModel.syncResultMutable.value = SyncResult.NoNewData
            }
        } else {
            viewModel.progressVisibilityMutable.value = false
            viewModel.isSyncingEnabled.set(true)
            viewModel.syncResultMutable.value = SyncResult.NoDeviceFound
        }
    }
}
