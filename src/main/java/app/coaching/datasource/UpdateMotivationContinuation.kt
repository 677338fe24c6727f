/*
 * Sends a motivation model with the host's auth header, read once before suspending, and suspends
 * until the coaching response arrives.
 */
package app.coaching.datasource

import com.philips.respironics.coaching.model.MotivationRequestResponseModel

suspend fun CoachingApiHolder.updateMotivation(model: MotivationRequestResponseModel): retrofit2.Response<com.philips.respironics.coaching.model.CoachingResponseModel> {
    val authHeader = hostResources.getAuthHeader()
    return kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn { motivationApi.updateMotivation(authHeader, model, it) }
}
