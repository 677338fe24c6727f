/*
 * Suspends until the heart risk data request, sent with the host's auth header, yields its
 * Retrofit response.
 */
package app.coaching.datasource

suspend fun CoachingApiHolder.fetchHeartRiskData(): retrofit2.Response<com.philips.respironics.coaching.model.HeartRiskRequestResponseModel> {
    return kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn { heartRiskApi.getHeartRiskData(hostResources.getAuthHeader(), it) }
}
