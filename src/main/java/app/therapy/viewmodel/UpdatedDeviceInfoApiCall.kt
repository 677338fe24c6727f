package app.therapy.viewmodel

import app.consent.UiState
import app.therapy.SelroFenInfoRemoteCoroutine
import com.philips.dreammapper.selrofen.viewmodel.DeviceFriendlyNameViewModel
import kotlinx.coroutines.flow.FlowCollector
import flow.SafeFlow

public class UpdatedDeviceInfoCollector(
    private val viewModel: DeviceFriendlyNameViewModel
) :
    FlowCollector<UiState> {
    override suspend fun emit(value: UiState) {
        // Every emitted state goes to mutableError, not only failures. Set, not posted: the flow runs on the
        // main thread (viewModelScope), and posted values in a row coalesce, so the screen never saw the
        // saved state (ForgotPasswordState.Initial) that the final Idle follows at once.
        viewModel.mutableError.value = value
    }
}

/**
 * Suspends until the remote flow completes, forwarding each state to this view model.
 */
suspend fun DeviceFriendlyNameViewModel.UpdatedDeviceInfoApiCall() {
    SafeFlow<UiState>(
        SelroFenInfoRemoteCoroutine(repository)
    ).collect(UpdatedDeviceInfoCollector(this))
}
