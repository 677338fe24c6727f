/*
 * Resumes the waiting coroutine with the Short it receives, which may be null, and ignores the
 * index.
 */
package app.device.settings

import callbacks.IndexedConsumer
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

class ShortResultCallback(private val continuation: CancellableContinuation<Short?>) : IndexedConsumer<Short?> {
    override fun accept(value: Short?, index: Int) {
        continuation.resume(value)
    }
}
