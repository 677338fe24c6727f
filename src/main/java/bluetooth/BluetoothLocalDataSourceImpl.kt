package bluetooth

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
}
