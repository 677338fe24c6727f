/*
 * Runs as a suspend lambda over a CoroutineScope: invoke builds a
 * NavigateBasedOnDeviceAddedStatusAction from the view model's repository and collects it into a
 * DeviceAddedStatusCollector, which writes each emitted status to mutableDevices.
 */
package app.remote

import app.device.settings.NavigateBasedOnDeviceAddedStatusAction
import com.philips.dreammapper.remote.viewmodel.RemoteDevicesViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class NavigateOnDeviceAddedCoroutine(
    private val viewModel: RemoteDevicesViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = viewModel.navigateOnDeviceAdded()

    internal suspend fun RemoteDevicesViewModel.navigateOnDeviceAdded() {
        val navigateBasedOnDeviceAddedStatusAction =
            NavigateBasedOnDeviceAddedStatusAction(repository)
        // invoke returns only when this collect call returns, and the scope parameter plays no
        // part in it.
        navigateBasedOnDeviceAddedStatusAction.collect(
            DeviceAddedStatusCollector(
                this
            )
        )
    }
}
