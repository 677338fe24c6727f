/*
 * Adapts an IndexedConsumer callback to a suspended Boolean? coroutine: each accepted value
 * resumes it, and the index is ignored.
 */
package app.ixsalio

import callbacks.IndexedConsumer
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class BooleanResultCallback(
    private val continuation: CancellableContinuation<Boolean?>
) : IndexedConsumer<Boolean?> {

    override fun accept(o: Boolean?, i: Int) {
        continuation.resume(o)
    }
}
