/*
 * Fetches feed messages from the server with the current auth header and returns the raw Retrofit
 * response, leaving status and body handling to the caller.
 */
package app.feeds.data

import com.philips.respironics.feeds.FeedsMessageModel
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import retrofit2.Response

class FetchFeedsCall(private val dataSource: FeedsRepository) {
    suspend fun call() =
        suspendCoroutineUninterceptedOrReturn<Response<FeedsMessageModel>> { dataSource.feedsApi.fetchFeedsMessages(dataSource.authHeaderProvider.authHeader(), it) }
}
