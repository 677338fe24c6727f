package setup

import androidx.lifecycle.viewModelScope
import app.bluetooth.BaseDeviceConnection
import app.consent.UiState
import com.philips.dreammapper.bluetoothsetup.viewmodel.BluetoothSetupViewModel
import kotlinx.coroutines.launch

fun BluetoothSetupViewModel.validateBluetoothDevice(patientProvidedDevice: BaseDeviceConnection) =
    viewModelScope.launch {
        uiState.value = UiState.Placeholder
        // The setup step comes from validateDevice. uiState returns to Idle only after it returns.
        mutableSetupStep.value = stringResolver.validateDevice(
            patientProvidedDevice,
            address = deviceAddress
        )
        uiState.value = UiState.Idle
    }
