package app.ixsalio

import app.beltarel.BeltaRelModel
import callbacks.IndexedConsumer
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class StringResultCallback(
    private val continuation: CancellableContinuation<String?>
) : IndexedConsumer<String?> {

    /**
     * A non-null result is stored as serialNumber in the shared BeltaRelModel, created if absent. A
     * null result still resumes.
     */
    override fun accept(o: String?, i: Int) {
        val result = o
        if (result != null) {
            val beltaRelModel = BeltaRelModel.sharedInstance ?: BeltaRelModel().also { BeltaRelModel.sharedInstance = it }
            beltaRelModel.serialNumber = result
        }
        continuation.resume(result)
    }
}
