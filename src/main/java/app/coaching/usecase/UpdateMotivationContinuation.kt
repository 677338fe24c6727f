/*
 * Sends a motivation rating to the server and reports progress as states on the collector:
 * Placeholder first, then Saved, Failure or the error state from the second dependency's
 * resolveResponse, and Idle last. The request is built from the UI model and sent through the data
 * source behind the first dependency.
 */
package app.coaching.usecase

import app.coaching.CoachingUiModel
import api.error.BaseApiManager.ApiResult.ApiError
import api.error.BaseApiManager.ApiResult.ApiSuccess
import app.coaching.datasource.CoachingApiHolder
import app.coaching.datasource.updateMotivation
import app.consent.ResultStates
import app.consent.UiState
import com.philips.respironics.coaching.model.CoachingResponseModel
import com.philips.respironics.coaching.model.MotivationRequestResponseModel
import kotlinx.coroutines.flow.FlowCollector
import therapy.source.TherapySyncRepositoryImpl

suspend fun FlowCollector<Any>.updateMotivation(
    dependencies: MotivationUseCase,
    motivation: CoachingUiModel,
) {
    emit(UiState.Placeholder)

    val motivationModel = MotivationRequestResponseModel(
        rating = motivation.rating,
        whyRatingNotHigher = motivation.motivationHigher,
        whyRatingNotLower = motivation.motivationLower
    )
    // Both casts throw ClassCastException if the first dependency is not a
    // TherapySyncRepositoryImpl or its dataSource is not a CoachingApiHolder.
    val apiHolder = (dependencies.first as TherapySyncRepositoryImpl).dataSource as CoachingApiHolder
    when (val apiResult = (apiHolder).apiCall { apiHolder.updateMotivation(motivationModel) }) {

        is ApiError -> emit(dependencies.second.resolveResponse(
            apiResult.errorType,
            { ResultStates.Failure },
        ))

        is ApiSuccess -> {
            // The server's boolean response flag maps directly to Saved or Failure.
            val result = when ((apiResult.data as CoachingResponseModel).response) {
                true -> ResultStates.Saved
                false -> ResultStates.Failure
            }
            emit(result)
        }
    }
    // Idle follows either branch, so collectors see the sequence end in Idle unless an exception
    // escapes first.
    emit(UiState.Idle)
}
