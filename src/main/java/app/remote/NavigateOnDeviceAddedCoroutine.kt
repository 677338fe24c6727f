package app.remote

import app.device.settings.NavigateBasedOnDeviceAddedStatusAction
import com.philips.dreammapper.remote.viewmodel.RemoteDevicesViewModel

class NavigateOnDeviceAddedCoroutine() {

    internal suspend fun RemoteDevicesViewModel.navigateOnDeviceAdded() {
        val navigateBasedOnDeviceAddedStatusAction =
            NavigateBasedOnDeviceAddedStatusAction(repository)
        // collect suspends until the flow completes; every emitted state reaches mutableDevices.
        navigateBasedOnDeviceAddedStatusAction.collect(
            DeviceAddedStatusCollector(
                this
            )
        )
    }
}
