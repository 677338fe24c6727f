package callerel

import android.app.Application
import android.content.Context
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
}
