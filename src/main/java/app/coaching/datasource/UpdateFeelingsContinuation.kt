/*
 * Sends a feelings model with the host's auth header, read once before suspending, and suspends
 * until the coaching response arrives.
 */
package app.coaching.datasource

import com.philips.respironics.coaching.model.FeelingsRequestResponseModel

suspend fun CoachingApiHolder.updateFeelings(model: FeelingsRequestResponseModel): retrofit2.Response<com.philips.respironics.coaching.model.CoachingResponseModel> {
    val authHeader = hostResources.getAuthHeader()
    return kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn { feelingsApi.updateFeelings(authHeader, model, it) }
}
