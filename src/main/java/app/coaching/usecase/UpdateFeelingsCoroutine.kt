/*
 * Sends the UI model's heartRiskOrFeelings value as a feelings update and reports the outcome
 * through the collector: placeholder first, then Saved, Error or a resolved error state, then
 * idle.
 */
package app.coaching.usecase

import api.error.BaseApiManager
import app.coaching.CoachingUiModel
import com.philips.respironics.coaching.model.CoachingResponseModel
import com.philips.respironics.coaching.model.FeelingsRequestResponseModel
import app.consent.ResultStates
import app.consent.UiState
import kotlinx.coroutines.flow.FlowCollector

class UpdateFeelingsCoroutine(private val pair: FeelingsUseCase, private val request: CoachingUiModel) {

    suspend operator fun FlowCollector<Any>.invoke() {
        emit(UiState.Placeholder)
        when (val apiResult = pair.first.updateFeelings(
            FeelingsRequestResponseModel(request.heartRiskOrFeelings)
        )) {
            is BaseApiManager.ApiResult.ApiSuccess -> {
                // A successful call is not enough: the payload must be a CoachingResponseModel
                // whose response flag is true, and false is reported as Error.
                if ((apiResult.data as CoachingResponseModel).response) {
                    emit(ResultStates.Saved)
                } else {
                    emit(ResultStates.Error)
                }
            }

            is BaseApiManager.ApiResult.ApiError -> {
                emit(pair.second.resolveResponse(apiResult.errorType) { ResultStates.Error })
            }
        }
        emit(UiState.Idle)
    }
}
