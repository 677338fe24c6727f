package app.coaching.datasource

/**
 * The auth header is fetched on every call. A success may carry a null list.
 */
suspend fun CoachingApiHolder.fetchFeelings(): ApiResult<List<FeelingsServerModel>?> {
    return feelingsApi.fetchFeelingsData(hostResources.getAuthHeader())
}
