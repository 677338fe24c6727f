/*
 * Sends a heated-temperature setting to the device and stores the string that the command callback
 * delivers in mutableLabel. invoke passes the constructor's string to setHeatedTemperature, which
 * matches it against HeatedTemperatureCodes, packs a five-byte payload into a 0xB801 packet and
 * suspends until BooleanErrorCallback resumes the continuation.
 */
package app.remote

import app.codec.BigEndianCodec
import app.ble.command.CommandCallbacks
import app.device.settings.BooleanErrorCallback
import app.humidifier.HeatedTemperatureCodes
import com.philips.dreammapper.remote.viewmodel.RemoteControlViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import comm.protocol.frame.OutgoingPacket
import kotlinx.coroutines.suspendCancellableCoroutine

class SetHeatedTemperatureCoroutine(
    private val viewModel: RemoteControlViewModel,
    private val heatedTemperatureArg: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.setHeatedTemperature(heatedTemperatureArg)


    internal suspend fun RemoteControlViewModel.setHeatedTemperature(heatedTemperature: String) {
        // The text is parsed with toInt, so non-numeric input throws; a number with no matching
        // code falls back to 0, so "99" with no code 99 sends 0.
        mutableLabel.value = suspendCancellableCoroutine<String> { continuation ->
            val heatedTemperatureCodes =
                HeatedTemperatureCodes.getCodes().firstOrNull { it.toInt() == heatedTemperature.toInt() }
                    ?: 0
            val heatedTemperatureMap = heatedTemperatureMaps.settings

            // Byte 0 holds the selector 0x03, and bytes 1 to 4 hold the code as a big-endian int.
            val rangeValue = ByteArray(5).also {
                it[0 /* offset */] = 0x03.toByte()
                BigEndianCodec.writeInt(heatedTemperatureCodes.toInt(), it, 1)
            }
            val reqMsgs = OutgoingPacket(
                0xB801,
                true,
                rangeValue
            )

            // mutableLabel is assigned only after the callback resumes the continuation; a
            // cancelled call throws instead, so the label keeps its old value.
            sendCommand(
                reqMsgs,
                heatedTemperatureMap,
                CommandCallbacks.boolCallback(BooleanErrorCallback(continuation, heatedTemperature))
            )
        }
    }
}
