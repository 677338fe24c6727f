/*
 * Reads and writes ramp pressure settings on a connected device. Each method builds a device
 * configuration, sends a command packet through BleConnections, and suspends until a callback
 * resumes the coroutine. The start-pressure read and the pressure write first call
 * fetchRampPressureValue and put its Short into the next packet's payload. So each of them sends
 * two commands in order, and returns null or false when that first read yields null. Pressures
 * travel as Shorts in hundredths and are shown as decimal strings.
 */
package app.device.settings

import android.app.Application
import app.ble.command.BleConnections
import app.ble.command.CommandCallbacks
import app.ble.command.ShortCallbacks as CommandTransport
import app.ble.command.LockedResultCallback
import app.bluetooth.BaseDeviceConnection
import app.codec.BigEndianCodec
import callerel.DeviceProtocol
import comm.protocol.frame.OutgoingPacket
import device.protocol.StatusPacket
import com.philips.raspkit.exception.RaspException as CommandException
import callbacks.IndexedConsumer
import java.util.TreeMap
import kotlinx.coroutines.suspendCancellableCoroutine
import logging.Logger

class RampPressureUseCase(
    application: Application,
    private val transport: CommandTransport,
    private val logger: Logger
) : DeviceProtocol(application) {

    /**
     * Get the list of available Ramp Pressure options
     *
     * @param device The [BaseDeviceConnection]
     */
    suspend fun getAllRampPressureOptions(device: BaseDeviceConnection): TreeMap<Int, String>? {
        // Key 0 holds "0.0" before any device options, so the device's values take slider
        // positions from 1 upward.
        val pressureOptionsMap = TreeMap<Int, String>()
        pressureOptionsMap[0] = "0.0"

        val deviceConfig = buildDeviceConfig(device)
        val settingsResponse = suspendCancellableCoroutine<StatusPacket?> { continuation ->
            BleConnections.sendCommand(
                OutgoingPacket(53009, true),
                deviceConfig,
                LockedResultCallback(DeviceStateObserver<StatusPacket>(continuation), 1)
            )
        }

        if (settingsResponse != null) {
            // Kotlin's step throws IllegalArgumentException for a non-positive step, so such a
            // step is rejected here before the loop.
            if (settingsResponse.thirdValue <= 0) {
                logger.debug("Get Ramp Slider/Values: invalid step ${settingsResponse.thirdValue}")
                return null
            }
            val minRampDelta = settingsResponse.firstValue
            val maxRampDelta = settingsResponse.secondValue
            // Each step of the range becomes one slider position, the value in hundredths
            for (pressure in minRampDelta..maxRampDelta step settingsResponse.thirdValue) {
                val pressureValue = (pressure.toFloat() / 100).toString()
                // The keys run without gaps from 0, so using size as the key appends at the next
                // slider position.
                pressureOptionsMap[pressureOptionsMap.size] = pressureValue
                "Get Ramp Slider/Values: ${pressureOptionsMap.size - 1} :: $pressureValue".also { message ->
                    logger.debug(message)
                }
            }
            return pressureOptionsMap
        }

        // A null reply yields null, not a map holding only the "0.0" entry.
        return null
    }

    /**
     * Get the current Ramp Start Pressure
     *
     * @param device The [BaseDeviceConnection]
     */
    suspend fun getRampStartPressure(device: BaseDeviceConnection): String? {
        // The value read here is encoded with BigEndianCodec.toBytes and sent as the payload of
        // the start-pressure query.
        val pressureData = fetchRampPressureValue(device) ?: return null
        val deviceConfig = buildDeviceConfig(device)
        return suspendCancellableCoroutine { continuation ->
            BleConnections.sendCommand(
                OutgoingPacket(53001, true, BigEndianCodec.toBytes(pressureData)),
                deviceConfig,
                CommandTransport.shortCallback(StringResultCallback(continuation))
            )
        }
    }

    /**
     * Get the Ramp Pressure value
     *
     * @param device The [BaseDeviceConnection]
     */
    @Throws(CommandException::class)
    suspend fun fetchRampPressureValue(device: BaseDeviceConnection): Short? {
        val deviceConfig = buildDeviceConfig(device)
        return suspendCancellableCoroutine { continuation ->
            BleConnections.sendCommand(
                OutgoingPacket(52994),
                deviceConfig,
                CommandTransport.shortCallback(ShortResultCallback(continuation))
            )
        }
    }

    /**
     * Set the Ramp Pressure
     *
     * @param sliderValue the new value for the Ramp Pressure
     * @param device The [BaseDeviceConnection]
     */
    suspend fun getTherapyModeAndSetRampPressure(sliderValue: String, device: BaseDeviceConnection): Boolean {
        val currentPressureValue = fetchRampPressureValue(device) ?: return false
        // A sliderValue of "4.5" becomes 450, and the fraction is cut by toInt. Text that is not a
        // number makes toFloat throw NumberFormatException.
        val sliderValueAsTwoDecimalPlacesShort = (sliderValue.toFloat() * 100).toInt().toShort()
        "Set Ramp Pressure: $sliderValueAsTwoDecimalPlacesShort".also { logger.debug(it) }

        val deviceConfig = buildDeviceConfig(device)
        return suspendCancellableCoroutine { continuation ->
            val byteArray = ByteArray(4)
            BigEndianCodec.writeShort(currentPressureValue, byteArray, 0)
            BigEndianCodec.writeShort(sliderValueAsTwoDecimalPlacesShort, byteArray, 2)
            BleConnections.sendCommand(
                OutgoingPacket(53000, true, byteArray),
                deviceConfig,
                CommandCallbacks.boolCallback(BooleanObserver<Boolean>(continuation) as IndexedConsumer<Boolean>)
            )
        }
    }

    data class RampPressure(@JvmField val sliderValue: Int, @JvmField val value: String)
}
