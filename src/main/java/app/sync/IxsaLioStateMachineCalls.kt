package app.sync

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * IxsaLioStateMachine stands in Java with the continuation as the last parameter of runSync; the
 * Kotlin states and the worker suspend on it through this.
 */
suspend fun IxsaLioStateMachine.runSync() {
    suspendCoroutineUninterceptedOrReturn<Unit> { continuation -> runSync(continuation) }
}
