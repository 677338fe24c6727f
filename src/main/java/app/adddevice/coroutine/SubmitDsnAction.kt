package app.adddevice.coroutine

import app.ble.command.CommonUtilsKt
import app.consent.DeviceSerialMessages
import app.consent.DsnResult
import app.consent.OtherErrorState
import app.consent.UiState
import app.dsn.saveDsnAfterScan
import com.philips.dreammapper.adddevice.viewmodel.AddDeviceViewModel
import com.philips.sleepmapper.root.R
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The save button of the serial-number screen (EnterDsnBinding launches it): saves the typed serial
 * number as the primary device's (CommonUtilsKt.isLoggingEnabled) or the secondary device's, keeping
 * the other device's stored serial number, and hands each state to the view model: loading, the
 * friendly-name step (bluetoothEnabled true), the failure screen for a device that cannot be added
 * (bluetoothEnabled false), a serial-number message under the field (progress) or a server error
 * message (stepIndex).
 */
class SubmitDsnAction(
    private val viewModel: AddDeviceViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val dsn = viewModel.searchText.trim()
        val flow = if (CommonUtilsKt.isLoggingEnabled) {
            viewModel.deviceSetupRepository.saveDsnAfterScan(dsn, CommonUtilsKt.tag)
        } else {
            viewModel.deviceSetupRepository.saveDsnAfterScan(CommonUtilsKt.pendingMessage, dsn)
        }
        flow.collect { state ->
            when (state) {
                UiState.Placeholder -> viewModel.loadingStateMutable.postValue(true)
                UiState.Idle -> viewModel.loadingStateMutable.postValue(false)
                is DsnResult.Loading -> viewModel.bluetoothEnabledState.postValue(true)
                is DsnResult.DsnFailure ->
                    if (state.errorStatus == 3) viewModel.bluetoothEnabledState.postValue(false)
                    else viewModel.progressState.postValue(DeviceSerialMessages.getDeviceSerialMessageRes(state.errorStatus))
                is DsnResult.GenericFailure ->
                    viewModel.progressState.postValue(DeviceSerialMessages.getDeviceSerialMessageRes(state.errorStatus))
                is OtherErrorState -> viewModel.stepIndexState.postValue(R.string.GENERIC_SERVER_ERROR)
                else -> Unit
            }
        }
    }
}
