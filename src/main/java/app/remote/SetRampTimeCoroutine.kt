/*
 * Sends a ramp time as a big-endian payload in a 0xCF0F packet. Once ShortBooleanCallback resumes
 * the call, the resulting Short is stored in mutableLevel.
 */
package app.remote

import app.codec.BigEndianCodec
import app.ble.command.CommandCallbacks
import app.device.settings.ShortBooleanCallback
import com.philips.dreammapper.remote.viewmodel.RemoteControlViewModel
import comm.protocol.frame.OutgoingPacket
import kotlinx.coroutines.suspendCancellableCoroutine

class SetRampTimeCoroutine {

    internal suspend fun RemoteControlViewModel.setRampTime(rampTime: Int) {

        mutableLevel.value = suspendCancellableCoroutine<Short> { continuation ->
            val rampTimeSettings = rampTimeMaps.settings
            // toShort keeps only the low 16 bits, so values above 32767 wrap before encoding;
            // 40000 becomes -25536.
            val range = rampTime.toShort()
            val rangeValue = BigEndianCodec.toBytes(range)

            val reqMsgs = OutgoingPacket(0xCF0F, true, rangeValue)
            sendCommand(
                reqMsgs,
                rampTimeSettings,
                CommandCallbacks.boolCallback(ShortBooleanCallback(continuation, range))
            )
        }
    }
}
