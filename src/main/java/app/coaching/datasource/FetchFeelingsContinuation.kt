/*
 * Suspends until the feelings data fetch, sent with the host's auth header, yields its Retrofit
 * response.
 */
package app.coaching.datasource

suspend fun CoachingApiHolder.fetchFeelings(): retrofit2.Response<com.philips.respironics.coaching.model.FeelingsRequestResponseModel> {
    return kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn { feelingsApi.fetchFeelingsData(hostResources.getAuthHeader(), it) }
}
