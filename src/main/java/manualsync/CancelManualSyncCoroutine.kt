package manualsync

import com.philips.dreammapper.manualsync.ManualSyncViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Cancels a running manual sync
 */

internal object CancelManualSyncCoroutine {
    /** Starts the cancel in the view model's scope (ManualSyncViewModel.launchCancelManualSync). */
    @JvmStatic
    fun launch(scope: CoroutineScope, viewModel: ManualSyncViewModel, disconnectBluetoothDevices: Boolean, cancelledByUser: Boolean): Job =
        scope.launch { cancelManualSync(viewModel, disconnectBluetoothDevices, cancelledByUser) }

    internal suspend fun cancelManualSync(
        viewModel: ManualSyncViewModel,
        disconnectBluetoothDevices : Boolean,
        cancelledByUser : Boolean
    ) {
        // Returns early when no sync is active, so a repeated cancel or one with nothing running
        // changes nothing.
        if (!viewModel.isSyncActive()) {
            return
        }
        ManualSyncViewModel.`setSyncRunning$default`(viewModel, false, false, 2)
        viewModel.isCancelled.set(false)
        delay(1000)
        if (!disconnectBluetoothDevices) {
            // Disconnects the device and marks the sync of its role (0 primary, 1 secondary) cancelled.
            viewModel.connection.disconnect()
            viewModel.syncRepository.deviceRepository.countSessions(if (cancelledByUser) 0 else 1)
        }
    }
}
