/*
 * Resumes a suspended coroutine with the logId of each EacCapabilitiesLogInfo in the received
 * list, keeping list order and ignoring the index.
 */
package app.ixsalio

import callbacks.IndexedConsumer
import device.protocol.EacCapabilitiesLogInfo
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class ByteListResultCallback(
    private val continuation: CancellableContinuation<List<Byte>>
) : IndexedConsumer<Any?> {

    override fun accept(o: Any?, i: Int) {
        (o as List<EacCapabilitiesLogInfo>).let { eacLogInfos ->
            continuation.resume(eacLogInfos.map { it.logId })
        }
    }
}
