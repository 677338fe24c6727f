package app.coaching.datasource

import com.philips.respironics.coaching.model.MotivationRequestResponseModel

/**
 * The auth header is read per call. The whole result is nullable here.
 */
suspend fun CoachingApiHolder.updateMotivation(model: MotivationRequestResponseModel): ApiResult<MotivationRequestResponseModel>? {
    val authHeader = hostResources.getAuthHeader()
    return motivationApi.updateMotivation(authHeader, model)
}
