package app.remote

import app.ble.command.CommandCallbacks
import app.device.settings.BooleanUnwrapCallback
import com.philips.dreammapper.remote.viewmodel.RemoteControlViewModel
import comm.protocol.frame.OutgoingPacket
import device.protocol.ComfortDetails
import kotlinx.coroutines.suspendCancellableCoroutine

private suspend fun RemoteControlViewModel.setComfortJob(first: Int, second: Int, third: Int) {
    val data = suspendCancellableCoroutine { continuation ->
        val details = ComfortDetails(listOf(first, second, third).map { it.toByte() }.toByteArray())
        details.toString()
        comfortTypeMaps.commands.send(
            OutgoingPacket(
                0x8601,
                true
                , byteArrayOf(details.first.toByte(), details.second.toByte(), (if (details.enabled) 1 else 0).toByte())
            ), comfortTypeMaps.settings,
            CommandCallbacks.boolCallback(BooleanUnwrapCallback(continuation))
        )
    }
    mutableConnected.postValue(data)
}
