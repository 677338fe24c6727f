/*
 * Loads the ramp pressure options for the connection and stores them. It then finds the option key
 * whose value equals the current start pressure and posts that key and pressure as view state.
 */
package app.remote

import app.device.settings.RampPressureUseCase
import com.philips.dreammapper.remote.viewmodel.RemoteControlViewModel

private suspend fun RemoteControlViewModel.rampPressureJob() {
    // Null options end the job before rampPressureMap is replaced.
    val options = deviceStateMaps.getAllRampPressureOptions(deviceConnection) ?: return
    this.rampPressureMap=options
    val value = deviceStateMaps.getRampStartPressure(deviceConnection)
    val id = rampPressureMap.entries.firstOrNull { it.value == value }?.key
    // Nothing is posted when the pressure is null or matches no option. Among equal values, the
    // first entry found wins.
    if (value != null && id != null) {
        mutableViewState.postValue(RampPressureUseCase.RampPressure(id, value))
    }
}
