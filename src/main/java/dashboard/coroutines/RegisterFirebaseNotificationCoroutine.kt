package dashboard.coroutines

import com.philips.dreammapper.dashboard.viewmodel.DashBoardContainerViewModel

internal suspend fun DashBoardContainerViewModel.registerFirebaseNotificationCoroutine(
    loadCache: Boolean,
    shouldRegisterDevice: Boolean,
) {
    // Both guards return before any config or token lookup, so a skipped registration makes no
    // network or store calls.
    if (isNotAvailable(loadCache)) return
    if (!shouldRegisterDevice) return

    val country = configProvider.config.country()
    // Devices configured for country CN never register.
    if (country == "CN") return

    dataStore.apply {
        // Without a cache load and with the store enabled, register with an empty token
        val registerWithoutToken = !loadCache && isEnabled()
        val token = when (registerWithoutToken) {
            true -> ""
            false -> getToken(firebaseMessaging())
        }
        val request = buildRequest(token, !registerWithoutToken)
        register(request)
    }
}
