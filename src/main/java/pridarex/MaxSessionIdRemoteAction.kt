package pridarex

class MaxSessionIdRemoteAction(
    private val remoteSource: SyncApiHolder,
    private val sessionId: String
) {

    /**
     * The auth header is read on every call, not at construction.
     */
    suspend fun getMaxSessionId() = remoteSource.execute {
        remoteSource.sessionIdApi.fetchMaxSessionId(
            remoteSource.contextProvider.authHeader(),
            sessionId
        )
    }
}
