package app.feeds.data

class FetchFeedsCall(private val dataSource: FeedsRepository) {
    /**
     * The header is read on each call, and failures propagate to the caller uncaught.
     */
    suspend fun call() =
        dataSource.feedsApi.fetchFeedsMessages(dataSource.authHeaderProvider.authHeader())
}
