/*
 * Applies each refresh-token UiState to the view model. Placeholder and Idle toggle the loading
 * flag, and success stores the returned session key and id before setting refreshSucceeded.
 * Other-error states post their code, and any other state sets refreshFailed.
 */
package app.quaritor

import app.consent.OtherErrorState
import app.consent.RefreshTokenState
import app.consent.UiState
import util.ErrorMessenger
import com.philips.dreammapper.therapyreport.viewmodel.TherapyReportViewModel
import kotlinx.coroutines.flow.FlowCollector

class RefreshTokenCollector(private val viewModel: TherapyReportViewModel) : FlowCollector<UiState> {

    override suspend fun emit(value: UiState) {
        when (value) {
            UiState.Placeholder -> {
                viewModel.isLoading.value = true
            }

            UiState.Idle -> {
                viewModel.isLoading.value = false
            }

            is RefreshTokenState.Success -> {
                // A null key or id leaves the stored value unchanged, but refreshSucceeded is
                // still set.
                value.data.sessionKey?.let {
                    viewModel.sessionStore.setUserSessionKey(it)
                }
                value.data.sessionKeyId?.let {
                    viewModel.sessionStore.setUserSessionId(it)
                }
                viewModel.refreshSucceeded.value = true
            }

            is OtherErrorState -> {
                ErrorMessenger.post(value.errorCode, viewModel.errorCodeEvent)
            }

            else -> {
                viewModel.refreshFailed.value = true
            }
        }
    }
}
