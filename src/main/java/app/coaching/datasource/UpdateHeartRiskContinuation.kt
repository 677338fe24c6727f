/*
 * Sends a heart risk model with the host's auth header, read once before suspending, and suspends
 * until the coaching response arrives.
 */
package app.coaching.datasource

import com.philips.respironics.coaching.model.HeartRiskRequestResponseModel

suspend fun CoachingApiHolder.updateHeartRisk(model: HeartRiskRequestResponseModel): retrofit2.Response<com.philips.respironics.coaching.model.CoachingResponseModel> {
    val authHeader = hostResources.getAuthHeader()
    return kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn { heartRiskApi.updateHeartRisk(authHeader, model, it) }
}
