/*
 * Sends a new target value for one goal type and emits Placeholder, then either GoalsEmpty on
 * success or the state resolved from the error, and Idle last. No response data is read; success
 * is signalled only by GoalsEmpty.
 */
package app.analytics

import app.consent.GoalsState.GoalsCleared
import app.consent.GoalsState.GoalsEmpty
import app.consent.UiState
import app.goals.remote.GoalsRemoteDataSourceImpl
import app.goals.remote.setGoals
import app.value.wrap.GoalsRepositoryImpl
import api.error.BaseApiManager.ApiResult
import com.philips.respironics.goals.model.GoalsUpdateRequestModel
import kotlinx.coroutines.flow.FlowCollector

class SetGoalsCoroutine(private val scoreFormatter: GoalsUseCase,
                        private val goalTypeId: String,
                        private val value : Int

) : suspend (FlowCollector<Any>) -> Unit {


    /**
     * Ignores its argument and always returns GoalsCleared.instance; resolveResponse receives it
     * as the mapper for a failed update.
     */
    object SetGoalsFailureMapper : (String) -> Any {

        override fun invoke(p1: String): Any {
            return GoalsCleared.instance
        }

    }

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(flowCollector: FlowCollector<Any>) {

        flowCollector.emit(UiState.Placeholder.instance)

        // call the data source's api
        val dataSource = (scoreFormatter.store as GoalsRepositoryImpl).value as GoalsRemoteDataSourceImpl
        val result = dataSource.apiCall {
            // The request carries the constructor's goalTypeId and value exactly as given.
            dataSource.setGoals(
                GoalsUpdateRequestModel(
                    goalTypeId,
                    value
                )
            )
        }


            // map the data type to the state
            if (result is ApiResult.ApiSuccess) {

            // Success carries no payload, so collectors learn only that the call succeeded.
            flowCollector.emit(GoalsEmpty.instance)

        } else if (result is ApiResult.ApiError) {

            val errorResponse = result.errorType
            // The failure is tracked under set_goals_failure before resolveResponse builds the
            // state to emit.
            this@SetGoalsCoroutine.scoreFormatter.analytics.trackError("set_goals_failure",
                errorResponse.errorCode, errorResponse.errorMessage, "")
        val resultError = this@SetGoalsCoroutine.scoreFormatter.config.resolveResponse(
                errorResponse,
                SetGoalsFailureMapper
            )

            flowCollector.emit(resultError)

        }

        // Idle is emitted on every path, including a result that is neither ApiSuccess nor
        // ApiError.
        flowCollector.emit(UiState.Idle.instance)

    }


}
