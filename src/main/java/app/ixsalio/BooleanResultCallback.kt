package app.ixsalio

import callbacks2.IndexedConsumer
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class BooleanResultCallback(
    private val continuation: CancellableContinuation<Boolean?>
) : IndexedConsumer {

    /**
     * Null passes through unchanged; setClockTime treats it as false.
     */
    override fun onResult(o: Any?, i: Int) {
        continuation.resume(o as Boolean?)
    }
}
