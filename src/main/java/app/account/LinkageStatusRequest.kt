/*
 * A suspend block that asks the linkage API for a linkage's provider details at the given URL,
 * signed with the source's session header.
 */
package app.account

import com.philips.respironics.account.linkage.DMEDetailsResponse
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import retrofit2.Response

/** The block apiCall runs for a linkage's provider details: GET <gateway>linkage/status/<id>. */
class LinkageStatusRequest(
    private val source: LinkageRemoteDataSourceImpl,
    @Suppress("UNUSED_PARAMETER") id: String,
    private val url: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend () -> Response<DMEDetailsResponse> {
    /**
     * The API takes the continuation directly, so the call returns the response at once or
     * suspends until resumed; the header reflects the session stored at invoke time.
     */
    override suspend fun invoke(): Response<DMEDetailsResponse> =
        suspendCoroutineUninterceptedOrReturn { source.api.getDMEDetails(source.host.authHeader(), url, it) }
}
