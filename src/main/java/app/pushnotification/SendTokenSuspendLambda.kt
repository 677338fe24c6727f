/*
 * Registers the push-notification token using the signed-in auth header, bridging the
 * callback-style sendToken into a suspend call.
 */
package app.pushnotification

import com.philips.respironics.pushnotification.RegisterPushNotificationRequest
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

internal suspend fun PushNotificationSourceImpl.sendTokenSuspendLambda(
    request: RegisterPushNotificationRequest
): Any? {
    val header = composeHost.authHeader()
    val api = pushNotificationApi
    // Returns sendToken's direct result, or suspends until it resumes the continuation.
    return suspendCoroutineUninterceptedOrReturn<Any?> { api.sendToken(header, request, it) }
}
