/*
 * Reads the flex comfort level with command 0x8602 through an integer callback, sets isFlexOn from
 * it and posts the level to mutableCount.
 */
package app.remote

import app.ble.command.ResultCallback
import app.device.settings.IntegerResponseCallback
import com.philips.dreammapper.remote.viewmodel.RemoteControlViewModel
import comm.protocol.frame.OutgoingPacket
import kotlinx.coroutines.suspendCancellableCoroutine

internal suspend fun RemoteControlViewModel.flexComfortQueryJob() {
    val value = suspendCancellableCoroutine { continuation ->
        comfortTypeMaps.commands.send(
            OutgoingPacket(
                0x8602,
                true
            ), comfortTypeMaps.settings, ResultCallback(
                IntegerResponseCallback(continuation)
            )
        )
    }
    remoteState?.apply {
        // Any nonzero level counts as on, for example 2 gives true and 0 gives false, which can
        // undo what comfortSettingsQueryJob set.
        this.isFlexOn= value!=0
    }
    mutableCount.postValue(value)
}
