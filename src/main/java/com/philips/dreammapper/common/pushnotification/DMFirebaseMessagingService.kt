/*
 * Shows incoming push messages as notifications and flags token refreshes in preferences. A
 * non-empty data payload takes priority, and only its default-tag value is used, with no title.
 * Otherwise a non-empty notification body is used with its title.
 */
package com.philips.dreammapper.common.pushnotification

import app.preferences.AppPreferences
import com.google.firebase.messaging.RemoteMessage
import javax.inject.Inject
import logging.Logger
import pushnotification.HiltFirebaseMessagingService
import pushnotification.NotificationChannelConfig

class DMFirebaseMessagingService : HiltFirebaseMessagingService() {
    @Inject
    lateinit var logger: Logger

    @Inject
    lateinit var sharedPreferencesHelper: AppPreferences

    override fun onMessageReceived(message: RemoteMessage) {
        var body = ""
        var title: String? = ""
        when {
            message.data.isNotEmpty() -> {
                if (message.data.containsKey(notificationHelper.defaultTag)) {
                    body = message.data[notificationHelper.defaultTag] ?: ""
                }
            }
            // Reached only when data is empty, so a data message lacking the default tag shows
            // nothing.
            message.notification?.body?.isNotEmpty() == true -> {
                message.notification?.apply {
                    body = this.body ?: ""
                    title = this.title
                }

            }
        }
        // Nothing is displayed when neither source yields a body.
        if (body.isNotEmpty())
            notificationHelper.displayNotification(body, title ?: "")
    }

    val notificationHelper: NotificationChannelConfig by lazy { NotificationChannelConfig() }

    override fun onNewToken(token: String) {
        // The token itself is not written to the log
        logger.debug("Firebase Token", "refreshed")
        // Only a refresh flag is stored, not the token.
        sharedPreferencesHelper.setFirebaseTokenRefresh(true)
    }
}
