package app.feeds.data

class DeleteIndividualFeedCall(private val dataSource: FeedsRepository, private val feedId: String) {
    /**
     * The auth header is read on each call, and exceptions are not caught.
     */
    suspend fun call() =
        dataSource.feedsApi.deleteIndividualFeed(dataSource.authHeaderProvider.authHeader(), feedId)
}
