@file:JvmName("EnqueueWorkManagerCoroutine")

package app.bluetooth.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.ixsalio.BackgroundSyncScheduler
import kotlinx.coroutines.launch

import com.philips.dreammapper.bluetoothsetup.view.BluetoothSuccessFragment

private suspend fun BluetoothSuccessFragment.EnqueueWorkManagerCoroutine(){
    // Runs the block on reaching CREATED, then suspends until the lifecycle is destroyed.
    lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
        // Sync type 1 with the saved consent (bit 2) and a newly built request (bit 4).
        BackgroundSyncScheduler.scheduleSync(helper, 1, false, null, 6)
    }
}

/** Starts the coroutine above in the fragment's lifecycle scope (called from its onCreate). */
fun BluetoothSuccessFragment.enqueueWorkManager() {
    lifecycleScope.launch { EnqueueWorkManagerCoroutine() }
}
