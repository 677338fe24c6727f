package app.consent

import com.philips.respironics.coaching.model.FeelingsRequestResponseModel
import com.philips.respironics.coaching.model.HeartRiskRequestResponseModel
import com.philips.respironics.coaching.model.MotivationRequestResponseModel

/**
 * Results of the coaching questionnaires' calls: the answers read back from the server, a save that
 * the server confirmed, a save it refused, and an error without a code of its own.
 */
sealed class ResultStates : UiState {
    data class MotivationData(val answer: MotivationRequestResponseModel) : ResultStates()
    data class FeelingsData(val response: FeelingsRequestResponseModel) : ResultStates()
    data class HeartRiskData(val response: HeartRiskRequestResponseModel) : ResultStates()
    object Saved : ResultStates()
    object Failure : ResultStates()
    object Error : ResultStates()
}
