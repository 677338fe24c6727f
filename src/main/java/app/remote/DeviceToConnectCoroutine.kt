package app.remote

import com.philips.dreammapper.remote.viewmodel.RemoteControlViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The remote control's connecting screen: finds which of the user's therapy devices to connect to
 * (the first one that talks Bluetooth, from the saved device list) and shows its name; with no
 * such device the connection ends as failed. Written from its caller (RemoteConnectingFragment)
 * and the view model's connect flow.
 */
class DeviceToConnectCoroutine(
    private val viewModel: RemoteControlViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = viewModel.findDeviceToConnect()
}
