/*
 * Shows the placeholder, sets the loading value to whether the local data source reports Bluetooth
 * for the device address, then returns to idle.
 */
package setup

import androidx.lifecycle.viewModelScope
import bluetooth.BluetoothLocalDataSourceImpl
import app.consent.UiState
import com.philips.dreammapper.bluetoothsetup.viewmodel.BluetoothSetupViewModel
import kotlinx.coroutines.launch

fun BluetoothSetupViewModel.getBluetoothInstructions() = viewModelScope.launch {
    uiState.value = UiState.Placeholder
    mutableLoading.value =
        (stringResolver.dataSourceProvider.dataSource as BluetoothLocalDataSourceImpl).hasBluetooth(deviceAddress)
    uiState.value = UiState.Idle
}
