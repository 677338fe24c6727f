package app.pushnotification

import api.error.BaseApiManager
import com.philips.respironics.pushnotification.RegisterPushNotificationRequest
import com.philips.respironics.pushnotification.RegisterPushNotificationResponse
import retrofit2.Response

/** The backend's push-notification registration (POST V002/User/PushNotifications). */
interface PushNotificationSource

/** Registers (or unregisters) the messaging token with the backend, as an ApiResult. */
@Suppress("UNCHECKED_CAST")
suspend fun PushNotificationSource.sendToken(
    request: RegisterPushNotificationRequest
): BaseApiManager.ApiResult<RegisterPushNotificationResponse> {
    val source = this as PushNotificationSourceImpl
    return source.apiCall { source.sendTokenSuspendLambda(request) as Response<RegisterPushNotificationResponse> }
}
