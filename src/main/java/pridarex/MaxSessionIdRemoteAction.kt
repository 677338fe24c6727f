/*
 * Fetches the highest session id for the given session through the holder's apiCall wrapper,
 * sending the current auth header.
 */
package pridarex

class MaxSessionIdRemoteAction(
    private val remoteSource: SyncApiHolder,
    private val sessionId: String
) {

    suspend fun getMaxSessionId() = remoteSource.apiCall {
        remoteSource.sessionIdApi.fetchMaxSessionId(
            remoteSource.contextProvider.authHeader(),
            sessionId
        )
    }
}
