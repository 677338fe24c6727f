/*
 * Deletes several feeds in one server call, passing feedIds as a single string with the auth
 * header, and returns the raw response without checking its status.
 */
package app.feeds.data

import com.philips.respironics.feeds.DeleteFeedResponse
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import retrofit2.Response

class DeleteAllFeedsCall(private val dataSource: FeedsRepository, private val feedIds: String) {
    suspend fun call() =
        suspendCoroutineUninterceptedOrReturn<Response<DeleteFeedResponse>> { dataSource.feedsApi.deleteMultipleFeeds(dataSource.authHeaderProvider.authHeader(), feedIds, it) }
}
