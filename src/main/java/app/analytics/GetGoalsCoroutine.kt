/*
 * Fetches goals and turns them into one flat list of headers and rows, emitted into a flow
 * collector between Placeholder and Idle states. The list starts with a monthly header and the
 * rows for the last-month goal type, then a personal header and the rows for three personal goal
 * types; any other goal type produces no row. On an API error the failure is tracked, and
 * config.resolveResponse supplies the emitted state.
 */
package app.analytics

import app.consent.GoalsState.GoalsCleared
import app.consent.GoalsState.GoalsSuccess
import app.consent.UiState
import app.goals.GoalsListItem
import app.goals.remote.GoalsRemoteDataSourceImpl
import app.goals.remote.getGoals
import app.value.wrap.GoalsRepositoryImpl
import app.value.wrap.toIntValue
import api.error.BaseApiManager.ApiResult
import com.philips.respironics.goals.model.GoalsResponse
import com.philips.sleepmapper.root.R
import kotlinx.coroutines.flow.FlowCollector

class GetGoalsCoroutine(private val scoreFormatter: GoalsUseCase) : suspend (FlowCollector<Any>) -> Unit {


    /**
     * Ignores its argument and always returns GoalsCleared.instance; resolveResponse receives it
     * as the mapper for a failed goals fetch.
     */
    object GoalsFailureMapper : (String) -> Any {

        override fun invoke(p1: String): Any {
            return GoalsCleared.instance
        }

    }

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(flowCollector: FlowCollector<Any>) {


        // Placeholder goes out before the API call, so a collector has it while the call is
        // pending.
        flowCollector.emit(UiState.Placeholder.instance)

        // call the data source's api
        val dataSource = (scoreFormatter.store as GoalsRepositoryImpl).value as GoalsRemoteDataSourceImpl
        val result = dataSource
            .apiCall { dataSource.getGoals() }


        // map the data type to the state
        if (result is ApiResult.ApiSuccess) {

        // Requires the success data to be a GoalsResponse, otherwise the cast throws.
        val response = result.data as GoalsResponse

            val goalsList = mutableListOf<GoalsListItem>()

            with(goalsList) {

                // Added even if no goal matches, so a response with no known goal types still
                // yields both header rows.
                add(GoalsListItem.Header(R.string.MONTHLY_GOAL))

                // response.Goals is walked twice, once per section, so each section keeps the
                // response order of its own types. A repeated goal type adds one row per
                // occurrence.
                for (goal in response.Goals) {
                    when (goal.goalTypeId) {
                        "DaysWithFourPlusHoursLastMonth" -> {
                            // Each Section gets the type id, a label resource, the best value as
                            // text ("-" when bestValue is null, otherwise the text of
                            // bestValue.toIntValue()), the formatRatio text of current against
                            // goal, the computePercent result, and the goal value as an Int or
                            // null. This monthly row passes 22 as computePercent's third argument,
                            // while every personal row passes 11.
                            add(
                                GoalsListItem.Section(
                                    "DaysWithFourPlusHoursLastMonth",
                                    R.string.DAYS_OF_USE_IN_A_MONTH,
                                    (goal.bestValue?.toIntValue() ?: "-").toString(),
                                    scoreFormatter.formatRatio(
                                        goal.currentValue,
                                        goal.goalValue
                                    ),
                                    scoreFormatter.computePercent(
                                        goal.currentValue,
                                        goal.goalValue,
                                        22
                                    ), goal.goalValue?.toIntValue()
                                )
                            )
                        }

                        else -> continue
                    }
                }
            }

            // Added only after the monthly pass has finished, so every monthly row comes before
            // this header, whatever the response order.
            goalsList.add(GoalsListItem.Header(R.string.PERSONAL_GOAL))

            for (goal in response.Goals) {
                // This when has no else branch: types not listed, including the monthly type, are
                // simply skipped in this pass.
                when (goal.goalTypeId) {

                    "DaysOfUse" -> {
                        // The three personal rows differ only in type id and label resource.
                        goalsList.add(
                            GoalsListItem.Section(
                                "DaysOfUse",
                                R.string.CONSECUTIVE_DAYS_OF_USE,
                                (goal.bestValue?.toIntValue() ?: "-").toString(),
                                scoreFormatter.formatRatio(
                                    goal.currentValue,
                                    goal.goalValue
                                ),
                                scoreFormatter.computePercent(
                                    goal.currentValue,
                                    goal.goalValue,
                                    11
                                ),
                                goal.goalValue?.toIntValue()
                            )
                        )
                    }

                    "DaysWithFourPlusHours" -> {
                        goalsList.add(
                            GoalsListItem.Section(
                                "DaysWithFourPlusHours",
                                R.string.CONSECUTIVE_4_HOURS_USE,
                                (goal.bestValue?.toIntValue() ?: "-").toString(),
                                scoreFormatter.formatRatio(
                                    goal.currentValue,
                                    goal.goalValue
                                ),
                                scoreFormatter.computePercent(
                                    goal.currentValue,
                                    goal.goalValue,
                                    11
                                ),
                                goal.goalValue?.toIntValue()
                            )
                        )
                    }

                    "DaysWithGoodMaskFit" -> {
                        goalsList.add(
                            GoalsListItem.Section(
                                "DaysWithGoodMaskFit",
                                R.string.CONSECUTIVE_DAYS_MASK_FIT_USE,
                                (goal.bestValue?.toIntValue() ?: "-").toString(),
                                scoreFormatter.formatRatio(
                                    goal.currentValue,
                                    goal.goalValue
                                ),
                                scoreFormatter.computePercent(
                                    goal.currentValue,
                                    goal.goalValue,
                                    11
                                ),
                                goal.goalValue?.toIntValue()
                            )
                        )
                    }
                }

            }

            // Example: a response holding DaysOfUse and then DaysWithFourPlusHoursLastMonth yields
            // the monthly header, the monthly row, the personal header and the DaysOfUse row.
            flowCollector.emit(GoalsSuccess(goalsList))

        } else if (result is ApiResult.ApiError) {

            val errorResponse = result.errorType
            // The error code and message are tracked under fetch_goals_failure before the emitted
            // state is resolved.
            this@GetGoalsCoroutine.scoreFormatter.analytics.trackError("fetch_goals_failure",
                errorResponse.errorCode, errorResponse.errorMessage, "")
        val resultError = this@GetGoalsCoroutine.scoreFormatter.config.resolveResponse(
                errorResponse,
                GoalsFailureMapper
            )

            flowCollector.emit(resultError)

        }

        // Idle is emitted on every path, including a result that is neither ApiSuccess nor
        // ApiError.
        flowCollector.emit(UiState.Idle.instance)

    }


}
