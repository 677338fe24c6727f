package bluetooth

import app.devices.SessionDao
import app.feed.model.DbDevice
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/** The therapy devices kept on the phone, as the Bluetooth setup reads them. */
interface BluetoothLocalDataSource {
    suspend fun hasBluetooth(deviceAddress: String): Boolean
}

/** The stored device of the user with this key (its serial number), or null. */
suspend fun SessionDao.findSession(guid: String, key: String): DbDevice? =
    suspendCoroutineUninterceptedOrReturn { continuation -> findSession(guid, key, continuation) }
