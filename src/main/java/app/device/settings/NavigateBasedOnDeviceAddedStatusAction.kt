package app.device.settings

import app.consent.RemoteSetupState
import app.consent.UiState
import app.feed.model.DbDevice
import app.remote.model.RemoteNoDeviceAddedModel
import devices.RemoteDevicesUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Where the remote control starts, from the user's devices: the connecting screen when a device was
 * paired over Bluetooth, Bluetooth setup when a device with Bluetooth (a System One serial number,
 * "D" and more than 13 characters) is not paired yet, otherwise the add-device card.
 */
class NavigateBasedOnDeviceAddedStatusAction(private val useCase: RemoteDevicesUseCase) : Flow<UiState> {

    override suspend fun collect(collector: FlowCollector<UiState>) {
        collector.emit(UiState.Placeholder)
        val devices = useCase.getDevices()
        val withBluetooth = devices.filter { it.isPaired }
        val paired = withBluetooth.filter { it.pairingDeviceConsentGiven && it.deviceAddress.isNotEmpty() }
        collector.emit(
            when {
                paired.isNotEmpty() -> RemoteSetupState.RemoteConnectingScreen(paired)
                withBluetooth.any { isSystemOneSerial(it) } -> RemoteSetupState.RemoteBtSetupScreen(withBluetooth)
                else -> RemoteSetupState.RemoteDeviceAddingScreen(RemoteNoDeviceAddedModel(), devices)
            }
        )
    }

    private fun isSystemOneSerial(device: DbDevice): Boolean =
        device.serialNumber.startsWith("D") && device.serialNumber.length > 13
}
