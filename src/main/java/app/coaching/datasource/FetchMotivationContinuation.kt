/*
 * Suspends until the motivation data request, sent with the host's auth header, yields its
 * Retrofit response.
 */
package app.coaching.datasource

suspend fun CoachingApiHolder.fetchMotivationData(): retrofit2.Response<com.philips.respironics.coaching.model.MotivationRequestResponseModel> {
    return kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn { motivationApi.getMotivationData(hostResources.getAuthHeader(), it) }
}
