/*
 * Sends the forgot-username email request and feeds each state it emits into the view model.
 * invoke wraps SendUsernameByEmailCoroutine, built from the view model's service and current email
 * request, in a cold flow. It collects that flow with ForgotUsernameResultHandler, which sets
 * loading, posts error codes or stores the result. submitClick packages this as the click's
 * coroutine block.
 */
package app.forgotusername

import app.consent.OtherErrorState
import app.consent.StatusState
import app.consent.UiState
import com.philips.dreammapper.forgotusername.viewmodel.ForgotUsernameViewModel
import com.philips.respironics.forgotusername.SendUsernameByEmailRequest
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import registration.domain.SendUsernameByEmailCoroutine
import util.ErrorMessenger
import kotlinx.coroutines.CoroutineScope

class SubmitClickContinuation(private val viewModel: ForgotUsernameViewModel) {
    suspend operator fun invoke() {
        // emailRequest must hold a SendUsernameByEmailRequest here, or the cast throws.
        val flow = flow(
            SendUsernameByEmailCoroutine(
                viewModel.service,
                viewModel.emailRequest.value as SendUsernameByEmailRequest
            )
        )
        flow.collect(ForgotUsernameResultHandler(viewModel))
    }

    inner class ForgotUsernameResultHandler(private val viewModel: ForgotUsernameViewModel) : FlowCollector<Any?> {
        override suspend fun emit(value: Any?) {
            // Any value that no branch above matches must be a UiState, or the cast in the else
            // branch throws.
            when (value) {
                UiState.Placeholder -> viewModel.loadingData.value = true
                UiState.Idle -> viewModel.loadingData.value = false
                // This status carries no error code, so 0 is posted.
                StatusState.IDLE -> ErrorMessenger.post(0, viewModel.errorEvent)
                is OtherErrorState -> ErrorMessenger.post(value.errorCode, viewModel.errorEvent)
                // The sent state (StatusState.Empty) goes to result, where the screen moves on to
                // the acknowledgement.
                else -> viewModel.resultData.value = value as UiState
            }
        }
    }
}

/** The block the submit button's click launches (SubmitCancelButtonBinding.onItemClicked). */
fun submitClick(viewModel: ForgotUsernameViewModel): suspend CoroutineScope.() -> Unit = { SubmitClickContinuation(viewModel)() }
