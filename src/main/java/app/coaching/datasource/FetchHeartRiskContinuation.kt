package app.coaching.datasource

/**
 * The auth header is fetched on every call. A success may carry a null list.
 */
suspend fun CoachingApiHolder.fetchHeartRiskData(): ApiResult<List<HeartRiskServerModel>?> {
    return heartRiskApi.getHeartRiskData(hostResources.getAuthHeader())
}
