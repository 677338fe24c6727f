package app.feeds.data

/**
 * feedIds is passed to the server as one string and is never split or checked here.
 */
class DeleteAllFeedsCall(private val dataSource: FeedsRepository, private val feedIds: String) {
    suspend fun call() =
        dataSource.feedsApi.deleteMultipleFeeds(dataSource.authHeaderProvider.authHeader(), feedIds)
}
