/*
 * Sends a mask resistance setting in a seven-byte 0xA301 packet and stores the string from
 * BooleanStringObserver in mutableFirmware. The value is matched against CaptureState.allStates(),
 * written behind a three-byte header and sent with the device config. The call then suspends until
 * the observer resumes it.
 */
package app.remote

import app.codec.BigEndianCodec
import app.ble.command.CommandCallbacks
import app.camera.CaptureState
import app.device.settings.BooleanStringObserver
import com.philips.dreammapper.remote.viewmodel.RemoteControlViewModel
import comm.protocol.frame.OutgoingPacket
import kotlinx.coroutines.suspendCancellableCoroutine

class SetMaskResistanceCoroutine() {

    internal suspend fun RemoteControlViewModel.setMaskResistance(maskResistance: String) {
        // Non-numeric input makes toInt throw, and a value absent from allStates sends 0.
        mutableFirmware.value = suspendCancellableCoroutine<String> { continuation ->
            val maskResistanceCodes =
                CaptureState.allStates().firstOrNull { it.toInt() == maskResistance.toInt() }
                    ?: 0
            // Without a config nothing is sent and the call is cancelled
            val maskResistanceSettings = maskResistanceMaps.device ?: run {
                // Cancelling makes the suspended call throw CancellationException, so
                // mutableFirmware is not assigned; the return below only leaves the builder block.
                continuation.cancel()
                return@suspendCancellableCoroutine
            }
            // Byte 0 is the selector 0x01, bytes 1 and 2 are zero, and bytes 3 to 6 hold the code
            // in big-endian order.
            val rangeValue = ByteArray(7).also {
                it[0 /* offset */] = 0x01.toByte()
                it[1 /* offset */] = 0x00.toByte()
                it[2 /* offset */] = 0x00.toByte()
                BigEndianCodec.writeInt(maskResistanceCodes.toInt(), it, 3)
            }

            val reqMsgs = OutgoingPacket(
                0xA301,
                true,
                rangeValue
            )

            sendCommand(
                reqMsgs,
                maskResistanceSettings,
                CommandCallbacks.boolCallback(
                    BooleanStringObserver(
                        continuation,
                        maskResistance
                    )
                )
            )
        }
    }
}
