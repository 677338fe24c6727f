/*
 * Shows the placeholder, publishes the devices returned for the "PR BT" type code, then feeds
 * connection-state events to ScanDeviceCollector until the flow ends.
 */
package setup

import androidx.lifecycle.viewModelScope
import app.consent.UiState
import com.philips.dreammapper.bluetoothsetup.viewmodel.BaseBluetoothViewModel
import kotlinx.coroutines.launch

fun BaseBluetoothViewModel.scanForSystemOneDevices() = viewModelScope.launch {
    uiState.value = UiState.Placeholder
    val pairedDevices =
        connection.getDevices(connection.getTypeCode("PR BT"))
    // A null or empty result leaves the devices list as it was.
    if (pairedDevices != null && pairedDevices.isNotEmpty()) {
        devices.value = pairedDevices as ArrayList<Pair<String, String>>
    }
    connection.observeConnectionState().collect(ScanDeviceCollector(this@scanForSystemOneDevices))
}
