package therapy.datasource

import app.devices.SessionDao
import app.feed.model.DbDevice
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import sync.RepositoryHolder

/*
 * The device rows the therapy-device local source saves and deletes through the repository
 * holder's session DAO (Java, continuation last), and the user's rows it lists.
 */

suspend fun RepositoryHolder.saveDevice(device: DbDevice) {
    suspendCoroutineUninterceptedOrReturn<Unit> { continuation -> sessionDao.saveSession(device, continuation) }
}

suspend fun RepositoryHolder.deleteDevice(device: DbDevice) {
    suspendCoroutineUninterceptedOrReturn<Unit> { continuation -> sessionDao.deleteSession(device, continuation) }
}

suspend fun SessionDao.listSessionsByGuid(guid: String): List<DbDevice> =
    suspendCoroutineUninterceptedOrReturn { continuation -> listSessionsByGuid(guid, continuation) }
