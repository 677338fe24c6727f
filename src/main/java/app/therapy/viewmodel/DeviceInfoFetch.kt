/*
 * Reads device UI states from a flow built on the view model's repository and writes each into the
 * view model's primaryText or secondaryText. DeviceInfoFetch starts collection, and
 * DeviceInfoStateCollector does the writing.
 */
package app.therapy.viewmodel

import app.consent.PrimaryDeviceUiState
import app.therapy.DeviceListLocalCoroutine
import com.philips.dreammapper.selrofen.viewmodel.SelroFenViewModel
import kotlinx.coroutines.flow.FlowCollector
import flow.SafeFlow

public class DeviceInfoStateCollector(
    private val viewModel: SelroFenViewModel
) :
    FlowCollector<PrimaryDeviceUiState> {
    override suspend fun emit(value: PrimaryDeviceUiState) {
        // A primary state sets only primaryText and a secondary state sets only secondaryText, so
        // each field keeps its last value.
        when (value) {
            is PrimaryDeviceUiState.PrimaryDeviceUi ->
                viewModel.primaryText.set(value.value)
            is PrimaryDeviceUiState.SecondaryDeviceUi ->
                viewModel.secondaryText.set(value.value)
        }
    }
}

/**
 * Runs inside the caller's coroutine, since collect suspends while states arrive.
 */
suspend fun SelroFenViewModel.DeviceInfoFetch() {
    SafeFlow<PrimaryDeviceUiState>(
        DeviceListLocalCoroutine(repository)
    ).collect(DeviceInfoStateCollector(this))
}
