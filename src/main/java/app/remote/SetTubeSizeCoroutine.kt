/*
 * Sends a tube size setting in a seven-byte 0xA301 packet and stores the string from
 * BooleanStringCallback in mutableStatus after the callback resumes the call. The packet has the
 * same shape as the mask resistance write, but its selector is 0x02.
 */
package app.remote

import app.codec.BigEndianCodec
import app.ble.command.CommandCallbacks
import app.camera.TubeSizeCodes
import app.camera.toTubeSize
import app.device.settings.BooleanStringCallback
import com.philips.dreammapper.remote.viewmodel.RemoteControlViewModel
import comm.protocol.frame.OutgoingPacket
import kotlinx.coroutines.suspendCancellableCoroutine

class SetTubeSizeCoroutine() {

    internal suspend fun RemoteControlViewModel.setTubeSize(size: String) {
        // Codes are compared by their toTubeSize value rather than the raw code, and a size with
        // no match falls back to 0; toInt throws on non-numeric text.
        mutableStatus.value = suspendCancellableCoroutine<String> { continuation ->
            val tubeSizeCodes = TubeSizeCodes.getCodes().firstOrNull { it.toTubeSize() == size.toInt() } ?: 0
            // If settings is null, !! throws NullPointerException, so nothing is sent and the
            // exception leaves setTubeSize.
            val settings = sensorMaps.settings!!

            val tubeSizeValue = ByteArray(7).also {
                it[0 /* offset */] = 0x02.toByte()
                it[1 /* offset */] = 0x00.toByte()
                it[2 /* offset */] = 0x00.toByte()
                BigEndianCodec.writeInt(tubeSizeCodes.toTubeSize(), it, 3)
            }

            val reqMessage = OutgoingPacket(
                0xA301,
                true,
                tubeSizeValue
            )
            sendCommand(
                reqMessage,
                settings,
                CommandCallbacks.boolCallback(BooleanStringCallback(continuation, size))
            )
        }
    }
}
