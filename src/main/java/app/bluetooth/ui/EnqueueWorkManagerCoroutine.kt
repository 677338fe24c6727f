package app.bluetooth.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

import com.philips.dreammapper.bluetoothsetup.view.BluetoothSuccessFragment

private suspend fun BluetoothSuccessFragment.EnqueueWorkManagerCoroutine(){
    // Runs the block on reaching CREATED, then suspends until the lifecycle is destroyed.
    lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
        backgroundWorkManager.scheduleSync(1)
    }
}
