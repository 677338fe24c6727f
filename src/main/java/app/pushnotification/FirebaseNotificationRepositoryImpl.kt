/*
 * Handles the Firebase messaging token and its registration with the push API, tracking pending
 * registration with a boolean preference. A caller can get the messaging instance, fetch the
 * token, build a request with createRegisterRequest and pass it to updateTokenToServer.
 * createRegisterRequest returns null unless the firebaseTokenRefresh preference is true, and a
 * successful send sets the refresh flag to the opposite of the subscription.
 */
package app.pushnotification

import api.error.BaseApiManager
import app.preferences.AppPreferences
import com.google.firebase.messaging.FirebaseMessaging
import com.philips.respironics.pushnotification.RegisterPushNotificationRequest
import kotlinx.coroutines.suspendCancellableCoroutine

class FirebaseNotificationRepositoryImpl(
    private val pushApi: PushNotificationSource,
    private val sharedPreferencesHelper: AppPreferences,
    applicationName: String
) : PushNotificationRepository {

    private var applicationName = applicationName

    init {
        // The passed application name is always replaced by this fixed one.
        this.applicationName = "firebase:DreamMapperFirebase"
    }

    override suspend fun getMessaging(): FirebaseMessaging {
        return FirebaseMessaging.getInstance()
    }

    /**
     * A null request returns false without calling the API. After a successful send, subscribing
     * stores false (nothing pending) and unsubscribing stores true; any non-success result returns
     * false and leaves the flag unchanged.
     */
    override suspend fun updateTokenToServer(request: RegisterPushNotificationRequest?): Boolean = request?.run {
        when (pushApi.sendToken(this)) {
            is BaseApiManager.ApiResult.ApiSuccess<*> -> {
                sharedPreferencesHelper.setFirebaseTokenRefresh(!isSubscribe)
                true
            }
            else -> false
        }
    } ?: false

    override suspend fun createRegisterRequest(
        token: String,
        isSubscribe: Boolean
    ): RegisterPushNotificationRequest? {
        // Unsubscribing always sets the flag first, so an unsubscribe request is always built; a
        // subscribe request is built only when the flag was already true.
        if (!isSubscribe) sharedPreferencesHelper.setFirebaseTokenRefresh(true)
        return if (sharedPreferencesHelper.getBoolean("firebaseTokenRefresh", false)) {
            RegisterPushNotificationRequest(applicationName, isSubscribe, token)
        } else {
            null
        }
    }

    // Starts the deletion without waiting for it to finish.
    override suspend fun deleteToken(messaging: FirebaseMessaging) {
        messaging.deleteToken()
    }

    /**
     * Suspends until FetchTokenListener resumes it, which yields an empty string if the token task
     * fails.
     */
    override suspend fun fetchToken(messaging: FirebaseMessaging): String =
        suspendCancellableCoroutine { continuation ->
            val task = messaging.getToken()
            task.addOnCompleteListener(FetchTokenListener(continuation))
        }

    /**
     * A missing preference counts as false, so the token is treated as up to date.
     */
    override suspend fun isTokenUpToDate(): Boolean =
        sharedPreferencesHelper.getBoolean("firebaseTokenRefresh", false) == false

    override suspend fun shouldCheckForConsent(): Boolean = isTokenUpToDate()
}
