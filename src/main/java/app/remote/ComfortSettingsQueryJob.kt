/*
 * Queries the comfort option list with command 0x8600 and records whether it contains "Flex". When
 * it does, it starts the flex level query, and it always posts the list to mutableOptions.
 */
package app.remote

import androidx.lifecycle.viewModelScope
import app.ble.command.LockedResultCallback
import app.device.settings.ByteListCallback
import com.philips.dreammapper.remote.viewmodel.RemoteControlViewModel
import comm.protocol.frame.OutgoingPacket
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

internal suspend fun RemoteControlViewModel.comfortSettingsQueryJob() {
    val data = suspendCancellableCoroutine { continuation ->
        comfortTypeMaps.commands.send(
            OutgoingPacket(
                0x8600,
                true
            ), comfortTypeMaps.settings, LockedResultCallback(ByteListCallback(comfortTypeMaps, continuation))
        )

    }
    remoteState?.apply {
        this.isFlexOn= data.contains("Flex")
        if(this.isFlexOn){
            // The flex query runs in its own viewModelScope coroutine, so the options are posted
            // without waiting for it. It can later overwrite isFlexOn.
            viewModelScope.launch {
                flexComfortQueryJob()
            }
        }
    }
    mutableOptions.postValue(data)
}
