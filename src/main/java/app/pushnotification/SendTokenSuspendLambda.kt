package app.pushnotification

import com.philips.respironics.pushnotification.RegisterPushNotificationRequest

internal suspend fun PushNotificationSourceImpl.sendTokenSuspendLambda(
    request: RegisterPushNotificationRequest
): Any? {
    // Header is built per call; the API result returns unchanged.
    val header = composeHost.pushNotificationHeader()
    val api = pushNotificationApi
    return api.sendToken(header, request)
}
