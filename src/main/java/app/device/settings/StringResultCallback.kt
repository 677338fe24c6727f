/*
 * Turns a Short reply in hundredths into a decimal string and resumes the waiting coroutine with
 * it, or with null when the value is null.
 */
package app.device.settings

import callbacks.IndexedConsumer
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

class StringResultCallback(
    private val continuation: CancellableContinuation<String?>
) : IndexedConsumer<Short?> {
    override fun accept(value: Short?, index: Int) {
        if (value != null) {
            // For example, 450 becomes "4.5" and 1000 becomes "10.0".
            continuation.resume((value / 100f).toString())
        } else {
            continuation.resume(null)
        }
    }
}
