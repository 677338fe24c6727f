package app.ixsalio

/**
 * One step of the background sync state machine (app.sync.IxsaLioStateMachine): runs the sync
 * for its device and hands on to the next step. Its implementers are Kotlin suspend functions,
 * which a Java interface cannot declare (SyncRunner.java, the first copy, stays out of the build).
 */
interface SyncRunner {
    suspend fun runSync()
}
