/*
 * Applies a ramp pressure chosen by an integer key. invoke hands the constructor value to
 * setRampPressure, which looks up the mapped value, asks deviceStateMaps to set it over btDevice
 * and publishes the outcome to mutableViewState.
 */
package app.remote

import app.device.settings.RampPressureUseCase
import com.philips.dreammapper.remote.viewmodel.RemoteControlViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class SetRampPressureCoroutine(
    private val viewModel: RemoteControlViewModel,
    private val valueArg: Int,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.setRampPressure(valueArg)


    internal suspend fun RemoteControlViewModel.setRampPressure(value: Int) {
        // An unknown key returns early below and leaves mutableViewState untouched, so a key of 7
        // with no entry 7 changes nothing.
        val viewStateValue: RampPressureUseCase.RampPressure?
        val rampPressureValue = rampPressureMap.entries.firstOrNull { it.key == value }?.value
            ?: return
        val deviceConnection = btDevice
        val result = deviceStateMaps.getTherapyModeAndSetRampPressure(rampPressureValue,deviceConnection)
        // On failure the key is kept, but the mapped value is replaced by the RASP_COMMAND_ERROR
        // marker string.
        viewStateValue = if (result) {
            RampPressureUseCase.RampPressure(value, rampPressureValue)
        } else {
            RampPressureUseCase.RampPressure(
                value,
                "RASP_COMMAND_ERROR"
            )
        }
        mutableViewState.value = viewStateValue
    }
}
