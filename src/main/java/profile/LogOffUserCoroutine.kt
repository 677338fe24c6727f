/*
 * Logs the user off with the given request and handles each state from the returned flow: Idle and
 * Placeholder switch loading, a Failure sends code 200 with viewModel.count through
 * ErrorMessenger, and the rest go to errorSource.l.
 */
package profile

import app.consent.ApiErrorState
import app.consent.UiState
import com.philips.dreammapper.profile.viewmodel.ProfileViewModel
import com.philips.respironics.logoff.LogOffRequest
import messaging.ErrorMessenger

class LogOffUserCoroutine(
    private val viewModel: ProfileViewModel,
    private val request: LogOffRequest
) {
    suspend operator fun invoke() {
        // Collecting suspends until the log-off flow completes, so invoke returns only after the
        // last state.
        viewModel.userService.logOff(request).collect { state ->
            when (state) {
                is UiState.Idle -> viewModel.setLoadingState(false)
                is UiState.Placeholder -> viewModel.setLoadingState(true)
                is ApiErrorState.Failure -> ErrorMessenger.send(
                    200,
                    viewModel.count
                )
                else -> viewModel.errorSource.l(state)
            }
        }
    }
}
