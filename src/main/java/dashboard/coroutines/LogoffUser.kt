/*
 * Sends a log-off request through the device repository and turns each UiState the flow emits into
 * LiveData posts on the view model. logoffUser suspends until the flow completes, and
 * LogoffCollector handles every emission.
 */
package dashboard.coroutines

import app.consent.UiState
import com.philips.dreammapper.dashboard.viewmodel.DashBoardContainerViewModel
import com.philips.respironics.logoff.LogOffRequest
import kotlinx.coroutines.flow.FlowCollector

internal object LogoffUser {
    suspend fun logoffUser(viewModel: DashBoardContainerViewModel) {
        viewModel.deviceRepository.logOff(LogOffRequest()).collect(
            LogoffCollector(viewModel),
        )
    }

    class LogoffCollector(
        private val viewModel: DashBoardContainerViewModel,
    ) : FlowCollector<UiState> {
        override suspend fun emit(value: UiState) {
            when (value) {
                UiState.Placeholder -> viewModel.mutableRefreshing.postValue(true)
                UiState.Idle -> viewModel.mutableRefreshing.postValue(false)
                else -> {
                    // Any state other than Placeholder or Idle sets mutableLoading when
                    // isSelroFenChecked is true and fallbackLoading otherwise. postValue lets this
                    // run off the main thread, where loadPasswordExpiration launches it on
                    // ioDispatcher.
                    if (viewModel.isSelroFenChecked) {
                        viewModel.mutableLoading.postValue(true)
                    } else {
                        viewModel.fallbackLoading.postValue(true)
                    }
                }
            }
        }
    }
}
