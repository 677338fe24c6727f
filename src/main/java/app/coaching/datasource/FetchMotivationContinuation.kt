package app.coaching.datasource

/**
 * The auth header is fetched on every call. A success may carry a null list.
 */
suspend fun CoachingApiHolder.fetchMotivationData(): ApiResult<List<MotivationServerModel>?> {
    return motivationApi.getMotivationData(hostResources.getAuthHeader())
}
