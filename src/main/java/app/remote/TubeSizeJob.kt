/*
 * Asks for the tube type with command 0xA302 and selector byte 0x02. It classifies the tube by the
 * answer's first character and starts the heated temperature coroutine for a heated tube. The raw
 * answer is posted to mutableError.
 */
package app.remote

import androidx.lifecycle.viewModelScope
import app.ble.command.DecodeResultCallback
import comm.protocol.frame.OutgoingPacket
import app.device.settings.ResponseByteStringCallback
import com.philips.dreammapper.remote.viewmodel.RemoteControlViewModel
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

private suspend fun RemoteControlViewModel.tubeSizeJob() {
    val data = suspendCancellableCoroutine { continuation ->
        sensorMaps.commands.send(
            OutgoingPacket(
                0xA302,
                true,
                byteArrayOf(0x02)
            ), sensorMaps.settings!!, DecodeResultCallback(ResponseByteStringCallback(sensorMaps, continuation))
        )

    }
    remoteState?.apply {
        // Only answers starting with "2" mark a heated tube. Anything else, including an empty
        // answer, marks a normal tube, so exactly one flag ends up true.
        if(data.startsWith("2")){
            this.isHeatedTube=true
            this.isNormalTube=false
        }else{
            this.isHeatedTube=false
            this.isNormalTube=true
        }
        if (this.isHeatedTube){
            // The temperature coroutine is launched separately in viewModelScope, so the answer is
            // posted without waiting for it.
            viewModelScope.launch {
                HeatedTemperatureCoroutine()
            }
        }
    }
    mutableError.postValue(data)
}
