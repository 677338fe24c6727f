/*
 * Registers the device's messaging token with the server, unless the view model reports itself
 * unavailable, registration is not requested, or the stored country is "CN".
 */
package dashboard.coroutines

import com.philips.dreammapper.dashboard.viewmodel.DashBoardContainerViewModel

internal suspend fun DashBoardContainerViewModel.registerFirebaseNotificationCoroutine(
    loadCache: Boolean,
    shouldRegisterDevice: Boolean,
) {
    if (DashBoardContainerViewModel.isNotAvailable(this, loadCache)) return
    if (!shouldRegisterDevice) return

    val country = syncRepository.preferences.getCountry()
    if (country == "CN") return

    dataStore.apply {
        // Without a cache load and with the store enabled, register with an empty token
        val registerWithoutToken = !loadCache && isTokenUpToDate()
        val token = when (registerWithoutToken) {
            true -> ""
            false -> fetchToken(getMessaging())
        }
        // The second argument is true only when the token came from fetchToken.
        val request = createRegisterRequest(token, !registerWithoutToken)
        updateTokenToServer(request)
    }
}
