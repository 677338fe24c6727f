/*
 * Requests a mask resistance reading with command 0xA302 and selector byte 0x01. An error answer
 * goes to mutableMessage; any other answer toggles showMaskResistance and is posted to
 * mutableSerial.
 */
package app.remote

import app.ble.command.DecodeResultCallback
import comm.protocol.frame.OutgoingPacket
import app.device.settings.ByteResultObserver
import com.philips.dreammapper.remote.viewmodel.RemoteControlViewModel
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

internal suspend fun RemoteControlViewModel.maskResistanceValueJob() {
    val result = suspendCancellableCoroutine<String?> { continuation ->
        val device = maskResistanceMaps.device
        // A missing device resumes with null at once and sends nothing. The job then sets
        // showMaskResistance to false and posts null.
        if (device == null) continuation.resume(null)
        device?.let {
            maskResistanceMaps.commands.send(
                OutgoingPacket(
                    0xA302,
                    true,
                    byteArrayOf(0x01)
                ), it, DecodeResultCallback(ByteResultObserver(continuation, maskResistanceMaps))
            )

        }

    }
    // An error answer only posts the message, and remoteState and mutableSerial stay unchanged.
    if (result?.contains("RASP_COMMAND_ERROR") == true) {
        mutableMessage.postValue("RASP_COMMAND_ERROR")

    } else {
        remoteState?.showMaskResistance=result!=null
        mutableSerial.postValue(result)
    }
}
