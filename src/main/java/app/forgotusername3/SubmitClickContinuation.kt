package app.forgotusername3

import app.consent.OtherErrorState
import app.consent.StatusState
import app.consent.UiState
import com.philips.dreammapper.forgotusername.viewmodel.ForgotUsernameViewModel
import com.philips.respironics.forgotusername.SendUsernameByEmailRequest
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import registration.domain.SendUsernameByEmailCoroutine
import util.ErrorMessenger

class SubmitClickContinuation(private val viewModel: ForgotUsernameViewModel) {
    suspend operator fun invoke() {
        // emailRequest must hold a SendUsernameByEmailRequest. Null or any other value throws
        // ClassCastException before the request starts.
        val flow = flow(
            SendUsernameByEmailCoroutine(
                viewModel.service,
                viewModel.emailRequest.value as SendUsernameByEmailRequest
            )
        )
        // Suspends until the flow completes, so invoke returns only after the whole request has
        // run.
        flow.collect(ForgotUsernameResultHandler(viewModel))
    }

    inner class ForgotUsernameResultHandler(private val viewModel: ForgotUsernameViewModel) : FlowCollector<UiState> {
        override suspend fun emit(value: UiState) {
            when (value) {
                UiState.Placeholder -> viewModel.loading.value = true
                UiState.Idle -> viewModel.loading.value = false
                // This status is reported as an error with code 0.
                StatusState.Idle.INSTANCE -> ErrorMessenger.showError(0, viewModel.errorEvent)
                is OtherErrorState -> ErrorMessenger.showError(value.errorCode, viewModel.errorEvent)
                else -> viewModel.loadingData.value = true
            }
        }
    }
}
