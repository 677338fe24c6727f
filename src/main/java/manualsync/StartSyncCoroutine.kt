/*
 * Runs one sync through the repository's runSync flow and maps each emitted SyncState onto the
 * view model's flags, live data and error messages. launch starts startSync on the view model's
 * dispatcher. startSync stores the serial number first, then collects states until the flow ends.
 * isCancelled is set true on StoppedState and back to false on IdleState and on every failure or
 * cancel state. Running progress is posted only while isSyncActive() holds.
 */
package manualsync

import app.bluetooth.BaseDeviceConnection
import app.ixsalio.BackgroundSyncScheduler
import app.consent.SyncState
import com.philips.dreammapper.manualsync.ManualSyncViewModel
import com.philips.sleepmapper.root.R
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import manualsync2.runSync
import util.ErrorMessenger

/**
 * Runs a sync with the device and passes its states to the view model
 */

internal object StartSyncCoroutine {
    /** Starts the sync in the given scope (the screen's handler of the connected device). */
    @JvmStatic
    fun launch(scope: CoroutineScope, viewModel: ManualSyncViewModel, selectedDeviceSerialNumber: String, isManualSync: Boolean,
               baseDeviceConnection: BaseDeviceConnection, btPrePairingTimeout: Long): Job =
        scope.launch(viewModel.dispatcher) { startSync(viewModel, selectedDeviceSerialNumber, isManualSync, baseDeviceConnection, btPrePairingTimeout) }


    /**
     * collect suspends until the flow completes, so the launched job stays active for the whole
     * sync.
     */
    internal suspend fun startSync(
        viewModel: ManualSyncViewModel,
        selectedDeviceSerialNumber: String,
        isManualSync: Boolean,
        baseDeviceConnection: BaseDeviceConnection,
        btPrePairingTimeout : Long
    ) {
        // Stored before collection starts, so the view model holds the serial number for the whole
        // run.
        viewModel.selectedDeviceSerialNumber = selectedDeviceSerialNumber

        // The third argument is 0 for a manual sync and 1 otherwise, the same index used to pick
        // the failure message below.
        viewModel.syncRepository.runSync(
            btPrePairingTimeout,
            baseDeviceConnection,
            if (isManualSync) 0 else 1
        ).collect(object : FlowCollector<SyncState?> {
            @Override
            override  suspend fun emit(value: SyncState?) {
                // A null value and any state not listed fall to the else branch and are ignored.
                when (value) {
                    // The sync's start state: it marks the sync active (isCancelled is the flag isSyncActive reads) and syncInProgress true.
                    SyncState.StoppedState.INSTANCE -> {
                        viewModel.isCancelled.set(true)
                        viewModel.isSyncingMutable.postValue(true)
                    }

                    // Idle is handled as the successful end. It clears the flag, schedules the
                    // next background sync, reports completion and resets progress to 0.
                    SyncState.IdleState.INSTANCE -> {
                        viewModel.isCancelled.set(false)
                        // schedule the next sync
                        BackgroundSyncScheduler.scheduleSync(viewModel.syncManager, 1, false, null, 6)
                        viewModel.syncCompletedMutable.postValue(true)
                        viewModel.progressPercentMutable.postValue(0)
                    }

                    is SyncState.Running -> {
                        // Guards against progress arriving after a cancel or failure has already
                        // reset the bar to 0.
                        if (viewModel.isSyncActive()) {
                            viewModel.progressPercentMutable.postValue(value.progressValue)
                        }
                    }

                    is SyncState.FinishedState -> {
                        // The three failure branches share the same steps: stop the running state,
                        // clear the flag, post a message and reset progress to 0. They differ only
                        // in the message id and the detail posted with it.
                        ManualSyncViewModel.`setSyncRunning$default`(viewModel, false, false, 2)
                        viewModel.isCancelled.set(false)
                        ErrorMessenger.post(R.string.SYNC_FAILURE, viewModel.syncErrorCode)
                        viewModel.progressPercentMutable.postValue(0)
                    }

                    is SyncState.NetworkFailure -> {
                        ManualSyncViewModel.`setSyncRunning$default`(viewModel, false, false, 2)
                        viewModel.isCancelled.set(false)
                        // The message comes from the state's own iSyncMessage, chosen by the
                        // manual or background index. It is posted with syncFailureMessage, where
                        // the other failures use syncErrorCode.
                        val syncMessage : Int = value.iSyncMessage.getMessageResId(if (isManualSync) 0 else 1)
                        ErrorMessenger.post(syncMessage, viewModel.syncFailureMessage)
                        viewModel.progressPercentMutable.postValue(0)
                    }

                    is SyncState.CancelledState -> {
                        ManualSyncViewModel.`setSyncRunning$default`(viewModel, false, false, 2)
                        viewModel.isCancelled.set(false)
                        // A cancel posts a fixed numeric id rather than a string resource,
                        // together with syncErrorCode.
                        ErrorMessenger.post(5001, viewModel.syncErrorCode)
                        viewModel.progressPercentMutable.postValue(0)
                    }
                    else -> {
                        // not required
                    }
                }
            }

        })
    }

}
