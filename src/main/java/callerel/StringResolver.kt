package callerel

import android.app.Application
import android.content.Context
import app.bluetooth.BaseDeviceConnection
import app.sync.BluetoothSetupStatus
import app.dsn.DsnNumberValidationUseCase
import bluetoothdata.BluetoothRepository

/**
 * The Bluetooth setup helper: the texts of the setup messages (appContext), the serial-number rules
 * of the therapy device's Bluetooth name (DeviceProtocol: a System One serial, its last four
 * characters), the device records kept on the phone (dataSourceProvider) and the serial-number
 * saving (saveDsnUseCase).
 */
class StringResolver(
    application: Application,
    val dataSourceProvider: BluetoothRepository,
    val saveDsnUseCase: DsnNumberValidationUseCase,
) : DeviceProtocol(application) {
    val appContext: Context = application

    /**
     * The check after a device connected during setup: when the user chose a device by its
     * Bluetooth address, the connected device must be that one; another device is the wrong
     * therapy device (5001). Without a chosen address (found by its serial number) it passes.
     */
    fun validateDevice(device: BaseDeviceConnection, address: String?): BluetoothSetupStatus =
        if (address.isNullOrEmpty() || address.equals(device.address, ignoreCase = true)) {
            BluetoothSetupStatus.BluetoothSetupSuccessStatus(device)
        } else {
            BluetoothSetupStatus.BluetoothSetupFailureStatus(device, 5001)
        }
}
