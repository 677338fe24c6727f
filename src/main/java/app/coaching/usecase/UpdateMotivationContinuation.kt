package app.coaching.usecase

import app.coaching.CoachingUiModel
import app.coaching.datasource.CoachingApiHolder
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
    // Placeholder goes out before the call and Idle after either outcome, so each call emits
    // Placeholder, then a result, then Idle.
    emit(UiState.Placeholder)

    val motivationModel = MotivationRequestResponseModel(
        motivationRate = motivation.rating,
        motivationIncrease = motivation.motivationHigher,
        motivationDecrease = motivation.motivationLower
    )
    // Requires dependencies.first to be a TherapySyncRepositoryImpl whose dataSource is a
    // CoachingApiHolder, or the cast throws.
    val apiHolder = (dependencies.first as TherapySyncRepositoryImpl).dataSource as CoachingApiHolder
    when (val apiResult = (apiHolder).apiCall { updateMotivation(motivationModel) }) {

        is ApiError -> emit(dependencies.second.resolveResponse(
            errorType = apiResult.errorType,
            timeoutAction = { ResultStates.Failure },
        ))

        is ApiSuccess -> {
            // The server's boolean response flag maps directly to Success or Failure.
            val result = when ((apiResult.data as CoachingResponseModel).response) {
                true -> ResultStates.Success
                false -> ResultStates.Failure
            }
            emit(result)
        }
    }
    emit(UiState.Idle)
}
