package app.pushnotification

import com.google.firebase.messaging.FirebaseMessaging
import com.philips.respironics.pushnotification.RegisterPushNotificationRequest

/** Push-notification registration: the messaging token and its registration with the backend. */
interface PushNotificationRepository {
    suspend fun getMessaging(): FirebaseMessaging
    suspend fun updateTokenToServer(request: RegisterPushNotificationRequest?): Boolean
    suspend fun createRegisterRequest(token: String, isSubscribe: Boolean): RegisterPushNotificationRequest?
    suspend fun deleteToken(messaging: FirebaseMessaging)
    suspend fun fetchToken(messaging: FirebaseMessaging): String
    suspend fun isTokenUpToDate(): Boolean
    /** True while the token stands registered with the backend (no registration or unsubscription waits). */
    suspend fun shouldCheckForConsent(): Boolean
}
