/*
 * Applies each Bluetooth event to the view model: scanned devices and connection-failure codes are
 * published, and other events are ignored.
 */
package setup

import app.consent.UiState
import app.sync.BluetoothEvent
import com.philips.dreammapper.bluetoothsetup.viewmodel.BaseBluetoothViewModel
import kotlinx.coroutines.flow.FlowCollector

class ScanDeviceCollector(private val vm: BaseBluetoothViewModel) : FlowCollector<BluetoothEvent> {
    override suspend fun emit(value: BluetoothEvent) {
        when (value) {
            is BluetoothEvent.DeviceScannedEvent -> {
                vm.scannedDevice.value = value.btDevice
            }
            is BluetoothEvent.DeviceConnectionFailEvent -> {
                vm.connectionError.value = value.errorCode
            }
            else -> { /* do nothing */ }
        }
        // This runs for every event, ignored ones too, so any emission ends the placeholder set
        // before scanning.
        vm.uiState.value = UiState.Idle
    }
}
