/*
 * Fetches achievements for one goal type and emits UI states into a flow collector: Placeholder
 * first, then either a success state holding at most three matching achievements or the state that
 * config.resolveResponse builds from the error, and Idle last. The instance is itself the suspend
 * function that runs the whole fetch when invoked with a collector.
 */
package app.analytics

import app.consent.GoalsState.GoalAchievementsSuccess
import app.consent.GoalsState.GoalsCleared
import app.consent.UiState
import app.goals.remote.getAchievements
import app.goals.remote.GoalsRemoteDataSourceImpl
import app.value.wrap.GoalsRepositoryImpl
import api.error.BaseApiManager.ApiResult
import com.philips.respironics.goals.model.Achievement
import com.philips.respironics.goals.model.AchievementResponse
import kotlinx.coroutines.flow.FlowCollector
import goals.AchievementDateComparator

class GetAchievementCoroutine(private val scoreFormatter: GoalsUseCase,
                              private val goalTypeId: String
) : suspend (FlowCollector<Any>) -> Unit {


    /**
     * Ignores its argument and always returns GoalsCleared.instance; resolveResponse receives it
     * as the mapper for a failed achievements fetch.
     */
    object AchievementFailureMapper : (String) -> Any {

        override fun invoke(p1: String): Any {
            return GoalsCleared.instance
        }

    }


    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(flowCollector: FlowCollector<Any>) {


        flowCollector.emit(UiState.Placeholder.instance)

        // call the data source's api
        val dataSource = (scoreFormatter.store as GoalsRepositoryImpl).value as GoalsRemoteDataSourceImpl
        val result = dataSource
            .apiCall { dataSource.getAchievements() }


            // map the data type to the state
            if (result is ApiResult.ApiSuccess) {

            // Requires the success data to be an AchievementResponse, otherwise the cast throws.
            val response = result.data as AchievementResponse

            var list = ArrayList<Achievement>()
            for (achievement in response.achievements) {
                // Only achievements whose goalTypeId equals the constructor's goalTypeId are kept;
                // with none, an empty list is still emitted as success.
                if (achievement.goalTypeId == goalTypeId) {
                    list.add(achievement)
                }
            }

            list.sortWith(AchievementDateComparator())

            // keep at most the first three achievements
            if (list.size > 3) {
                // Example: five matches, sorted by AchievementDateComparator, become a new list of
                // the first three; subList alone would only be a view of the longer list.
                list = ArrayList(list.subList(0, 3))
            }

            flowCollector.emit(GoalAchievementsSuccess(list))

        } else if (result is ApiResult.ApiError) {

            val errorResponse = result.errorType
            this@GetAchievementCoroutine.scoreFormatter.analytics.trackError("fetch_achievements_failure",
                errorResponse.errorCode, errorResponse.errorMessage, "")
        val resultError = this@GetAchievementCoroutine.scoreFormatter.config.resolveResponse(
                errorResponse,
                AchievementFailureMapper
            )

            flowCollector.emit(resultError)

        }

        // Idle is emitted on every path, including a result that is neither ApiSuccess nor
        // ApiError, where a collector sees only Placeholder then Idle.
        flowCollector.emit(UiState.Idle.instance)

    }


}
