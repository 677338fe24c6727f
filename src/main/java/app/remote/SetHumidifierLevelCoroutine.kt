/*
 * Sends a humidifier level to the device and stores the string that StringErrorCallback delivers
 * in mutableDeviceName. It follows the same path as the heated-temperature setter: code lookup,
 * five-byte payload, a 0xB801 packet, then suspension until the callback resumes the call.
 */
package app.remote

import app.codec.BigEndianCodec
import app.ble.command.CommandCallbacks
import app.device.settings.StringErrorCallback
import app.humidifier.HumidifierCodes
import com.philips.dreammapper.remote.viewmodel.RemoteControlViewModel
import comm.protocol.frame.OutgoingPacket
import kotlinx.coroutines.suspendCancellableCoroutine

class SetHumidifierLevelCoroutine() {

    internal suspend fun RemoteControlViewModel.setHumidifierLevel(humidifierLevel: String) {
        // toInt throws on non-numeric text, and a level with no matching code sends 0, so "7" with
        // no code 7 sends 0.
        mutableDeviceName.value = suspendCancellableCoroutine<String> { continuation ->
            val humidifierLevelCodes =
                HumidifierCodes.getCodes().firstOrNull { it.toInt() == humidifierLevel.toInt() }
                    ?: 0
            val humidifierSettings = humidifierLevelMaps.device
            // Byte 0 is the selector 0x06 and bytes 1 to 4 hold the big-endian code; the payload
            // differs from the temperature payload only in this first byte (0x06 against 0x03).
            val rangeValue = ByteArray(5).also {
                it[0 /* offset */] = 0x06.toByte()
                BigEndianCodec.writeInt(humidifierLevelCodes.toInt(), it, 1)
            }
            val reqMessage = OutgoingPacket(
                0xB801,
                true,
                rangeValue
            )
            sendCommand(
                reqMessage,
                humidifierSettings,
                CommandCallbacks.boolCallback(
                    StringErrorCallback(
                        continuation,
                        humidifierLevel
                    )
                )
            )
        }
    }
}
