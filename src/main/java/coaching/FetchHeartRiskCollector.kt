/*
 * Applies each state from a heart risk fetch to the view model. Data stores the heart risk text
 * and requests videos, and Placeholder and Idle set the success flag to true or false. Errors post
 * their own code, or the greeting error for any other state, to the error target.
 */
package coaching

import app.consent.OtherErrorState
import app.consent.ResultStates
import app.consent.UiState
import com.philips.dreammapper.coaching.viewmodel.HeartRiskViewModel
import com.philips.sleepmapper.root.R
import util.ErrorMessenger
import kotlinx.coroutines.flow.FlowCollector

class FetchHeartRiskCollector(private val viewModel: HeartRiskViewModel) : FlowCollector<UiState> {
    override suspend fun emit(value: UiState) {
        when (value) {
            is ResultStates.HeartRiskData -> {
                // A null heart risk response becomes an empty string, and the page count (size) is set to 2.
                viewModel.answers.apply {
                    heartRiskOrFeelings = value.response.HeartRisk ?: ""
                    size = 2
                }
                viewModel.answer = value.response.HeartRisk ?: ""
                // This runs only after answers is filled, because that object is passed in along
                // with the coaching-heart-risk label.
                viewModel.getVideos(viewModel.repository, viewModel.tracker, viewModel.answers, "coaching-heart-risk")
            }
            UiState.Placeholder -> viewModel.successStateMutable.value = true
            UiState.Idle -> viewModel.successStateMutable.value = false
            is OtherErrorState -> ErrorMessenger.postError(value.errorCode, viewModel.mutableErrorRes)
            else -> ErrorMessenger.postError(R.string.GREETING_ERROR, viewModel.mutableErrorRes)
        }
    }
}
