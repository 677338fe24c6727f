/*
 * Three interactors wrap the coaching questionnaires' use cases for the view models. Each builds
 * one use case from the repository and the error handler. Every method returns a cold flow through
 * states, so the use-case coroutine runs only when the flow is collected, and again on each new
 * collection. Fetches take nothing, and updates pass the user's answers on.
 */
package usecase

import app.analysis.CodecUtils
import app.coaching.CoachingUiModel
import app.coaching.usecase.FetchFeelingsCoroutine
import app.coaching.usecase.FetchHeartRiskCoroutine
import app.coaching.usecase.FetchMotivationCoroutine
import app.coaching.usecase.MotivationUseCase
import app.coaching.usecase.FeelingsUseCase
import app.coaching.usecase.HeartRiskUseCase
import app.coaching.usecase.UpdateFeelingsCoroutine
import app.coaching.usecase.UpdateHeartRiskCoroutine
import app.coaching.usecase.updateMotivation
import app.consent.UiState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import therapy.source.TherapySource

/*
 * The coaching view models' use cases: each call is a flow of UiState (Placeholder, the result,
 * Idle) that the use-case coroutines of app.coaching.usecase emit.
 */

@Suppress("UNCHECKED_CAST")
private fun states(block: suspend FlowCollector<Any>.() -> Unit): Flow<UiState> =
    flow { (this as FlowCollector<Any>).block() }

class FeelingsInteractor(repository: TherapySource, errorHandler: CodecUtils) {
    /**
     * Built once here and shared by this interactor's fetch and update flows.
     */
    private val pair = FeelingsUseCase(repository, errorHandler)

    /**
     * The block's receiver is the flow's own collector, so what the coroutine emits goes straight
     * to the collector.
     */
    fun fetchFeelings(): Flow<UiState> = states { with(FetchFeelingsCoroutine(pair)) { invoke() } }

    fun updateFeelings(answers: CoachingUiModel): Flow<UiState> =
        states { with(UpdateFeelingsCoroutine(pair, answers)) { invoke() } }
}

class HeartRiskInteractor(repository: TherapySource, errorHandler: CodecUtils) {
    private val pair = HeartRiskUseCase(repository, errorHandler)

    fun fetchHeartRisk(): Flow<UiState> = states { with(FetchHeartRiskCoroutine(pair)) { invoke() } }

    fun updateHeartRisk(answers: CoachingUiModel): Flow<UiState> =
        states { with(UpdateHeartRiskCoroutine(pair, answers)) { invoke() } }
}

class MotivationInteractor(repository: TherapySource, errorHandler: CodecUtils) {
    private val pair = MotivationUseCase(repository, errorHandler)

    fun fetchMotivationData(): Flow<UiState> = states { with(FetchMotivationCoroutine(pair)) { invoke() } }

    /**
     * Unlike the other updates, this runs the updateMotivation function directly with the
     * collector as receiver, not through a coroutine object.
     */
    fun updateMotivation(state: CoachingUiModel): Flow<UiState> = states { updateMotivation(pair, state) }
}
