/*
 * Looks up the stored session for a user and serial number. When one exists, it records the
 * pairing consent in preferences and in the row, sets the row's Bluetooth address, and saves the
 * row.
 */
package bluetooth

import app.bluetooth.BaseDeviceConnection
import app.devices.updateSession

internal class UpdatePairingConsentAndAddressLambda(private val bluetoothLocalDataSource: BluetoothLocalDataSourceImpl, private val userId: String, private val token: String, private val consent: Boolean, private val btDevice: BaseDeviceConnection) {

    /**
     * Returns 0 when no row matches, and otherwise whatever updateSession returns.
     */
    suspend operator fun invoke(): Int {
        var ret = 0
        val deviceEntity = bluetoothLocalDataSource.remoteDataSource.findSession(userId, token)
        deviceEntity?.let{
            bluetoothLocalDataSource.sharedPreferencesHelper.btDataShareConsented = consent
            deviceEntity.deviceAddress = btDevice.address
            deviceEntity.pairingDeviceConsentGiven = consent
            ret = bluetoothLocalDataSource.remoteDataSource.updateSession(deviceEntity)
        }
        return ret
    }
}
