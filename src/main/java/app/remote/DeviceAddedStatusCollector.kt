/*
 * Forwards each UiState emitted by a flow into the view model's mutableDevices, replacing the
 * previous value.
 */
package app.remote

import app.consent.UiState
import com.philips.dreammapper.remote.viewmodel.RemoteDevicesViewModel
import kotlinx.coroutines.flow.FlowCollector

class DeviceAddedStatusCollector(private val remoteDevicesViewModel: RemoteDevicesViewModel) : FlowCollector<UiState> {
    override suspend fun emit(status: UiState) {
        remoteDevicesViewModel.mutableDevices.value = status
    }
}
