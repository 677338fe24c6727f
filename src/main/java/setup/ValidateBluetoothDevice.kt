package setup

import androidx.lifecycle.viewModelScope
import app.bluetooth.BaseDeviceConnection
import app.consent.UiState
import app.sync.BluetoothSetupStatus
import bluetooth.BluetoothLocalDataSourceImpl
import com.philips.dreammapper.bluetoothsetup.viewmodel.BluetoothSetupViewModel
import kotlinx.coroutines.launch

fun BluetoothSetupViewModel.validateBluetoothDevice(patientProvidedDevice: BaseDeviceConnection) =
    viewModelScope.launch {
        uiState.value = UiState.Placeholder
        // A paired device's row keeps its address and the pairing consent (the syncs and the remote
        // control find it by them) before the success screen opens.
        if (stringResolver.validateDevice(patientProvidedDevice, deviceAddress) is BluetoothSetupStatus.BluetoothSetupSuccessStatus) {
            (stringResolver.dataSourceProvider.dataSource as BluetoothLocalDataSourceImpl).updatePairingConsentAndAddress(deviceName, true, patientProvidedDevice)
        }
        // The setup step comes from validateDevice. uiState returns to Idle only after it returns.
        mutableSetupStep.value = stringResolver.validateDevice(
            patientProvidedDevice,
            address = deviceAddress
        )
        uiState.value = UiState.Idle
    }
