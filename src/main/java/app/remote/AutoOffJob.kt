/*
 * Sends command 0x0701 with a one-byte on/off payload and posts the device's boolean answer to
 * mutableIsRunning. AutoOffJob wraps that extension as a suspend lambda over a CoroutineScope, so
 * a caller can launch it. The calling coroutine stays suspended from the send until
 * BooleanCallback resumes it.
 */
package app.remote

import app.ble.command.CommandCallbacks
import app.device.settings.BooleanCallback
import com.philips.dreammapper.remote.viewmodel.RemoteControlViewModel
import comm.protocol.frame.OutgoingPacket
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine

private suspend fun RemoteControlViewModel.autoOffJob(value: Boolean) {
    val data = suspendCancellableCoroutine { continuation ->
        heaterMaps.apply {
            // With no settings the continuation is cancelled, so the suspension ends in a
            // CancellationException and nothing is posted.
            if (settings == null) continuation.cancel()
            settings?.let {
                // The payload byte is 0x01 for true and 0x00 for false.
                commands.send(
                    OutgoingPacket(
                        0x0701,
                        true,
                        byteArrayOf((if (value) 0x01 else 0x00).toByte())
                    ), it, CommandCallbacks.boolCallback(BooleanCallback(continuation))
                )
            }
        }

    }

    // Runs only after the callback has resumed the continuation with a value.
    mutableIsRunning.postValue(data)
}

/** The lock switch of the remote settings (RemoteControlUiBinding launches it with the switch's state). */
class AutoOffJob(
    private val viewModel: RemoteControlViewModel,
    private val value: Boolean,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is ignored, and the work runs in whichever coroutine invokes the lambda.
     */
    override suspend fun invoke(scope: CoroutineScope) = viewModel.autoOffJob(value)
}
