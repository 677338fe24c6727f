package app.device.settings

import android.app.Application
import app.ble.command.BleConnections
import app.ble.command.CommandCallbacks
import app.bluetooth.BaseDeviceConnection
import app.codec.BigEndianCodec
import callbacks.IndexedConsumer
import callerel.DeviceProtocol
import comm.protocol.frame.OutgoingPacket
import kotlinx.coroutines.suspendCancellableCoroutine
import logging.Logger

/**
 * Turns the therapy device's blower on and off over Bluetooth (the remote control's power switch).
 * Written from its caller, RemoteControlViewModel.setBlowerState. The blower's own command code
 * appears nowhere in this tree: the state goes out as the remote control's settings write (0xA301,
 * the frame the tube-size and mask-resistance writes use: setting id, two zero bytes, the value as
 * a big-endian int) with setting id 0, and the device's status reply gives the result.
 */
class BlowerStateUseCase(
    application: Application,
    private val logger: Logger
) : DeviceProtocol(application) {

    suspend fun setBlowerTurnOn(device: BaseDeviceConnection): Boolean = sendBlowerState(device, true)

    suspend fun sendBlowerState(device: BaseDeviceConnection, on: Boolean): Boolean {
        val payload = ByteArray(7)
        payload[0] = BLOWER_SETTING.toByte()
        BigEndianCodec.writeInt(if (on) 1 else 0, payload, 3)
        logger.debug("Set blower: $on")
        val deviceConfig = buildDeviceConfig(device)
        return suspendCancellableCoroutine { continuation ->
            BleConnections.sendCommand(
                OutgoingPacket(0xA301, true, payload),
                deviceConfig,
                CommandCallbacks.boolCallback(BooleanObserver<Boolean>(continuation) as IndexedConsumer<Boolean>)
            )
        }
    }

    private companion object {
        const val BLOWER_SETTING = 0
    }
}
