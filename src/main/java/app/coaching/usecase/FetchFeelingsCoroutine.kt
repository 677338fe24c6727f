/*
 * Emits a placeholder, then the outcome of one feelings fetch, then idle, so collectors see
 * loading start and finish around the single result.
 */
package app.coaching.usecase

import api.error.BaseApiManager
import app.consent.ResultStates
import app.consent.UiState
import kotlinx.coroutines.flow.FlowCollector

class FetchFeelingsCoroutine(private val pair: FeelingsUseCase) {
    suspend operator fun FlowCollector<Any>.invoke() {
        emit(UiState.Placeholder)
        when (val apiResult = pair.first.fetchFeelings()) {
            is BaseApiManager.ApiResult.ApiSuccess -> emit(ResultStates.FeelingsData(apiResult.data))
            is BaseApiManager.ApiResult.ApiError -> {
                // The error type goes to resolveResponse with a lambda yielding
                // ResultStates.Error, and whatever it returns is emitted.
                emit(pair.second.resolveResponse(apiResult.errorType) { ResultStates.Error })
            }
        }
        emit(UiState.Idle)
    }
}
