/*
 * Deletes one feed by its id on the server, passing the auth header and this coroutine's
 * continuation to the API, and returns the raw Retrofit response.
 */
package app.feeds.data

import com.philips.respironics.feeds.DeleteFeedResponse
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import retrofit2.Response

class DeleteIndividualFeedCall(private val dataSource: FeedsRepository, private val feedId: String) {
    suspend fun call() =
        suspendCoroutineUninterceptedOrReturn<Response<DeleteFeedResponse>> { dataSource.feedsApi.deleteIndividualFeed(dataSource.authHeaderProvider.authHeader(), feedId, it) }
}
