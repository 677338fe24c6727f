package app.devices

import app.feed.model.DbDevice
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/*
 * The session DAO stands in Java with the continuation as its last parameter, the form Room writes
 * for a suspending DAO method; Kotlin callers suspend on it through these.
 */

suspend fun SessionDao.findSessionByKey(guid: String, key: Int): DbDevice? =
    suspendCoroutineUninterceptedOrReturn { continuation -> findSessionByKey(guid, key, continuation) }

suspend fun SessionDao.updateSession(dbDevice: DbDevice): Int =
    suspendCoroutineUninterceptedOrReturn { continuation -> updateSession(dbDevice, continuation) }

suspend fun SessionDao.clearSessions() {
    suspendCoroutineUninterceptedOrReturn<Unit> { continuation -> clearSessions(continuation) }
}

suspend fun SessionDao.saveSessions(dbDevices: List<DbDevice>) {
    suspendCoroutineUninterceptedOrReturn<Unit> { continuation -> saveSessions(dbDevices, continuation) }
}
