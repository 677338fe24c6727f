package app.analytics2

import app.consent.GoalsState.GoalsCleared
import app.consent.GoalsState.GoalsSuccess
import app.consent.UiState
import app.goals.GoalsListItem
import app.goals.remote.GoalsRemoteDataSourceImpl
import app.goals.repository.GoalsRepositoryImpl
import app.value.wrap.toIntValue
import api.error.BaseApiManager.ApiResult
import com.philips.respironics.goals.model.GoalsResponse
import com.philips.sleepmapper.root.R
import kotlinx.coroutines.flow.FlowCollector

/**
 * Builds the goals screen list in a fixed layout: the monthly header, monthly rows, the personal
 * header, then personal rows.
 */
class GetGoalsCoroutine(private val scoreFormatter: ScoreFormatter) : suspend (FlowCollector<Any>) -> Unit {


    /**
     * Ignores its string argument and always maps a failure to GoalsCleared.
     */
    object GoalsFailureMapper : (String) -> Any {

        override fun invoke(p1: String): Any {
            return GoalsCleared
        }

    }

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(flowCollector: FlowCollector<Any>) {


        // Placeholder comes before the request. Idle below is emitted after success, error or any
        // other result.
        flowCollector.emit(UiState.Placeholder)

        // call the data source's api
        val dataSource = (scoreFormatter.store as GoalsRepositoryImpl).key as GoalsRemoteDataSourceImpl
        val result = dataSource
            .apiCall(app.goals.remote.GetGoalsCoroutine(dataSource))


        // map the data type to the state
        if (result is ApiResult.ApiSuccess) {

        val response = result.data as GoalsResponse

            val goalsList = mutableListOf<GoalsListItem>()

            with(goalsList) {

                // Both headers are added unconditionally. An empty goals list therefore emits
                // success with just the two headers.
                add(GoalsListItem.Header(R.string.MONTHLY_GOAL))

                // response.goals is walked twice, once per section, so each section keeps the
                // response order of its own types. A repeated goal type adds one row per
                // occurrence.
                for (goal in response.goals) {
                    // Only "DaysWithFourPlusHoursLastMonth" belongs in the monthly section. Every
                    // other type is skipped here and may be picked up by the personal pass.
                    when (goal.goalTypeId) {
                        "DaysWithFourPlusHoursLastMonth" -> {
                            // A null bestValue shows as "-", while goal stays null when goalValue
                            // is null. The monthly row passes 22 as the third computePercent
                            // argument, where personal rows pass 11.
                            add(
                                GoalsListItem.Section(
                                    goalsType = "DaysWithFourPlusHoursLastMonth",
                                    label = R.string.DAYS_OF_USE_IN_A_MONTH,
                                    bestValue = (goal.bestValue?.toIntValue() ?: "-").toString(),
                                    currentValue = scoreFormatter.formatRatio(
                                        numerator = goal.currentValue,
                                        denominator = goal.goalValue
                                    ),
                                    percent = scoreFormatter.computePercent(
                                        numerator = goal.currentValue,
                                        denominator = goal.goalValue,
                                        22
                                    ), goal = goal.goalValue?.toIntValue()
                                )
                            )
                        }

                        else -> continue
                    }
                }
            }

            goalsList.add(GoalsListItem.Header(R.string.PERSONAL_GOAL))

            for (goal in response.goals) {
                // Types other than the three listed add no row, since this when has no else
                // branch.
                when (goal.goalTypeId) {

                    "DaysOfUse" -> {
                        goalsList.add(
                            GoalsListItem.Section(
                                goalsType = "DaysOfUse",
                                label = R.string.CONSECUTIVE_DAYS_OF_USE,
                                bestValue = (goal.bestValue?.toIntValue() ?: "-").toString(),
                                currentValue = scoreFormatter.formatRatio(
                                    numerator = goal.currentValue,
                                    denominator = goal.goalValue
                                ),
                                percent = scoreFormatter.computePercent(
                                    numerator = goal.currentValue,
                                    denominator = goal.goalValue,
                                    11
                                ),
                                goal = goal.goalValue?.toIntValue()
                            )
                        )
                    }

                    "DaysWithFourPlusHours" -> {
                        goalsList.add(
                            GoalsListItem.Section(
                                goalsType = "DaysWithFourPlusHours",
                                label = R.string.CONSECUTIVE_4_HOURS_USE,
                                bestValue = (goal.bestValue?.toIntValue() ?: "-").toString(),
                                currentValue = scoreFormatter.formatRatio(
                                    numerator = goal.currentValue,
                                    denominator = goal.goalValue
                                ),
                                percent = scoreFormatter.computePercent(
                                    numerator = goal.currentValue,
                                    denominator = goal.goalValue,
                                    11
                                ),
                                goal = goal.goalValue?.toIntValue()
                            )
                        )
                    }

                    "DaysWithGoodMaskFit" -> {
                        goalsList.add(
                            GoalsListItem.Section(
                                goalsType = "DaysWithGoodMaskFit",
                                label = R.string.CONSECUTIVE_DAYS_MASK_FIT_USE,
                                bestValue = (goal.bestValue?.toIntValue() ?: "-").toString(),
                                currentValue = scoreFormatter.formatRatio(
                                    numerator = goal.currentValue,
                                    denominator = goal.goalValue
                                ),
                                percent = scoreFormatter.computePercent(
                                    numerator = goal.currentValue,
                                    denominator = goal.goalValue,
                                    11
                                ),
                                goal = goal.goalValue?.toIntValue()
                            )
                        )
                    }
                }

            }

            // Success is emitted even when no goal matched any known type.
            flowCollector.emit(GoalsSuccess(goalsList))

        } else if (result is ApiResult.ApiError) {

            val errorResponse = result.errorType
            // The failure is tracked before it is mapped, so tracking happens whatever state
            // resolveResponse returns.
            this@GetGoalsCoroutine.scoreFormatter.analytics.trackError("fetch_goals_failure",
                errorResponse.errorCode, errorResponse.errorMessage, "")
        val resultError = this@GetGoalsCoroutine.scoreFormatter.config.resolveResponse(
                errorResponse,
                GoalsFailureMapper
            )

            flowCollector.emit(resultError)

        }

        flowCollector.emit(UiState.Idle)

    }


}
