package manualsync

import com.philips.dreammapper.manualsync.ManualSyncViewModel
import kotlinx.coroutines.delay

/**
 * Cancels a running manual sync
 */

internal object CancelManualSyncCoroutine {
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
        viewModel.resetSyncState()
        viewModel.isCanceled.set(false)
        delay(1000)
        if (!disconnectBluetoothDevices) {
            viewModel.syncRepository.disconnectBluetoothAndClearStaleStateInTheDatabase(if (cancelledByUser) 0 else 1)
        }
    }
}
