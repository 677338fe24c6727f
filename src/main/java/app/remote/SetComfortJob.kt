/*
 * Writes a comfort setting with command 0x8601 and posts the boolean answer to mutableConnected.
 * The three ints are cut to bytes and parsed by ComfortDetails, then re-sent as type, level and
 * lock flag. SetComfortJob wraps the call as a launchable suspend lambda. The caller stays
 * suspended until BooleanUnwrapCallback resumes it.
 */
package app.remote

import app.ble.command.CommandCallbacks
import app.device.settings.BooleanUnwrapCallback
import com.philips.dreammapper.remote.viewmodel.RemoteControlViewModel
import comm.protocol.frame.OutgoingPacket
import device.protocol.ComfortDetails
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine

private suspend fun RemoteControlViewModel.setComfortJob(first: Int, second: Int, third: Int) {
    val data = suspendCancellableCoroutine { continuation ->
        val details = ComfortDetails(listOf(first, second, third).map { it.toByte() }.toByteArray())
        details.toString()
        // The payload's third byte is 1 when details.locked is true, else 0.
        comfortTypeMaps.commands.send(
            OutgoingPacket(
                0x8601,
                true
                , byteArrayOf(details.type.toByte(), details.level.toByte(), (if (details.locked) 1 else 0).toByte())
            ), comfortTypeMaps.settings,
            CommandCallbacks.boolCallback(BooleanUnwrapCallback(continuation))
        )
    }
    // Reached only after the callback resumed the continuation.
    mutableConnected.postValue(data)
}

/** The flex slider's write (FlexSeekBarListener launches it with the comfort type, the level and the lock flag). */
class SetComfortJob(
    private val viewModel: RemoteControlViewModel,
    private val first: Int,
    private val second: Int,
    private val third: Int,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.setComfortJob(first, second, third)
}
