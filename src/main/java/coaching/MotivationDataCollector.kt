/*
 * Applies each state from the motivation fetch flow to MotivationViewModel. A MotivationData
 * answer is copied into the shared state object and then published to one of two observables.
 * Placeholder and Idle toggle successStateMutable, an OtherErrorState posts its own code to
 * mutableErrorRes, and any other state posts GREETING_ERROR there.
 */
package coaching

import com.philips.dreammapper.coaching.viewmodel.MotivationViewModel
import com.philips.sleepmapper.root.R
import util.ErrorMessenger
import kotlinx.coroutines.flow.FlowCollector
import app.consent.OtherErrorState
import app.consent.ResultStates
import app.consent.UiState

class MotivationDataCollector(private val viewModel: MotivationViewModel) : FlowCollector<UiState> {
    override suspend fun emit(value: UiState) {
        when (value) {
            is ResultStates.MotivationData -> {
                with(viewModel) {
                    state.apply {
                        // Missing reasons become empty strings, so these fields hold empty text
                        // rather than null.
                        motivationHigher = value.answer.whyRatingNotHigher ?: ""
                        motivationLower = value.answer.whyRatingNotLower ?: ""
                        rating = value.answer.rating
                        // Ratings 2 to 9 and 0 get 3 pages. A rating of 1, 10 or any other value
                        // gets 2.
                        val isValidLogical = value.answer.rating in 2..9 || value.answer.rating == 0
                        size = if (isValidLogical) 3 else 2
                    }.also {
                        // Because apply returns state itself, it is that same object. A rating
                        // above zero publishes it to mutableUpdate, while zero or below resets its
                        // rating to 5 and publishes it to mutableAnswers. Example: rating 0 gives
                        // size 3, then rating 5, on mutableAnswers.
                        if (state.rating > 0) {
                            mutableUpdate.value = it
                        } else {
                            it.rating = 5
                            mutableAnswers.value = it
                        }
                    }
                    // These copies keep the received rating, so a received 0 leaves selection at 0
                    // while state.rating is 5.
                    firstAnswer = value.answer.whyRatingNotHigher ?: ""
                    secondAnswer = value.answer.whyRatingNotLower ?: ""
                    selection = value.answer.rating
                }
            }
            UiState.Placeholder -> viewModel.successStateMutable.value = true
            UiState.Idle -> viewModel.successStateMutable.value = false
            is OtherErrorState -> ErrorMessenger.postError(value.errorCode, viewModel.mutableErrorRes)
            else -> ErrorMessenger.postError(R.string.GREETING_ERROR, viewModel.mutableErrorRes)
        }
    }
}
