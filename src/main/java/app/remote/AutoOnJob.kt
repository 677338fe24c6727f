/*
 * Sends command 0x0700 with a one-byte on/off payload and posts the boolean answer to
 * mutableIsHeating. AutoOnJob wraps the extension as a launchable suspend lambda. The caller stays
 * suspended until BooleanPassCallback resumes the continuation.
 */
package app.remote

import app.ble.command.CommandCallbacks
import app.device.settings.BooleanPassCallback
import com.philips.dreammapper.remote.viewmodel.RemoteControlViewModel
import comm.protocol.frame.OutgoingPacket
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine

private suspend fun RemoteControlViewModel.autoOnJob(value: Boolean) {
    val data = suspendCancellableCoroutine { continuation ->
        heaterMaps.apply {
            // also returns the settings object, so the elvis branch runs only when settings is
            // null; it cancels the continuation and nothing is sent or posted.
            settings?.also {
                commands.send(
                    OutgoingPacket(
                        0x0700,
                        true,
                        byteArrayOf((if (value) 0x01 else 0x00).toByte())
                    ), it, CommandCallbacks.boolCallback(BooleanPassCallback(continuation))
                )
            } ?: continuation.cancel()
        }

    }

    // Reached only when the callback resumed the continuation. A cancellation skips this line.
    mutableIsHeating.postValue(data)
}

/** The power switch of the remote settings (RemoteControlUiBinding launches it with the switch's state). */
class AutoOnJob(
    private val viewModel: RemoteControlViewModel,
    private val value: Boolean,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.autoOnJob(value)
}
