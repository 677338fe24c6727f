package app.account

import app.devices.DeviceBatchDao
import app.preferences.AppPreferences
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import sync.RepositoryHolder

/**
 * The account's local data: the session in the preferences and the rows in the app's database.
 * clearSettings drops them once the account is deleted.
 */
class LinkageRequestSettings(
    private val preferences: AppPreferences,
    private val holder: RepositoryHolder,
    private val profileDao: DeviceBatchDao
) {
    suspend fun clearSettings() {
        preferences.clearUserSession()
        suspendCoroutineUninterceptedOrReturn<Unit> { holder.sessionDao.clearSessions(it) }
        suspendCoroutineUninterceptedOrReturn<Unit> { profileDao.deleteAll(it) }
    }
}
