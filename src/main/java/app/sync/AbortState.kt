/*
 * Ending sync state: if the state machine is still reachable, uploads its cached states, clears
 * its connection and leaves BeltaRelModel.sharedInstance null.
 */
package app.sync

import app.ixsalio.SyncDataSource
import app.ixsalio.SyncRunner
import app.beltarel.BeltaRelModel
import java.lang.ref.WeakReference

class AbortState(private val syncUseCase: SyncDataSource, private val stateMachine: WeakReference<IxsaLioStateMachine>): SyncRunner {
    override suspend fun runSync() {
        // Nothing happens once the weak reference has been cleared.
        stateMachine.get()?.let {

            syncUseCase.uploadSyncData(it.stateCache)

            it.clearConnection()

            if (BeltaRelModel.sharedInstance == null) {
                BeltaRelModel.sharedInstance = BeltaRelModel()
            }
            BeltaRelModel.sharedInstance = null

        }
    }
}
