package bluetooth

import app.bluetooth.BaseDeviceConnection
import app.devices.SessionDao
import app.preferences.AppPreferences

internal class BluetoothLocalDataSourceImpl(val remoteDataSource: SessionDao, val sharedPreferencesHelper: AppPreferences) : BluetoothLocalDataSource {

    override suspend fun hasBluetooth(deviceAddress: String): Boolean {
        val userName = sharedPreferencesHelper.activeUserName
        val deviceEntityDB = remoteDataSource.findSession(userName, deviceAddress)
        // No stored session for this user and address counts as paired; only a found session can
        // return false.
        return deviceEntityDB?.isPaired ?: true
    }

    /**
     * A device paired: its stored row (the user's device of this serial number) keeps its Bluetooth
     * address and the pairing consent, by which the syncs and the remote control find it; 0 when no
     * row matches.
     */
    suspend fun updatePairingConsentAndAddress(serialNumber: String, consent: Boolean, btDevice: BaseDeviceConnection): Int =
        UpdatePairingConsentAndAddressLambda(this, sharedPreferencesHelper.activeUserName, serialNumber, consent, btDevice)()
}
