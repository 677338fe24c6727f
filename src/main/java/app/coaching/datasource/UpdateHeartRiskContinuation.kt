package app.coaching.datasource

import com.philips.respironics.coaching.model.HeartRiskRequestResponseModel

/**
 * The auth header is read per call. The whole result is nullable here.
 */
suspend fun CoachingApiHolder.updateHeartRisk(model: HeartRiskRequestResponseModel): ApiResult<HeartRiskRequestResponseModel>? {
    val authHeader = hostResources.getAuthHeader()
    return heartRiskApi.updateHeartRisk(authHeader, model)
}
