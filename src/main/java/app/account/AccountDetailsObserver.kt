/*
 * Turns account-detail UI states into view model updates. Placeholder and Idle set the loading
 * flag, a loaded result refreshes the setting items, and an expired session refreshes them as
 * unauthorized. Any other state posts a generic server error to the view model's error resource.
 */
package app.account

import app.consent.AccountFailure
import app.consent.UiState
import com.philips.dreammapper.account.viewmodel.AccountViewModel
import com.philips.sleepmapper.root.R
import kotlinx.coroutines.flow.FlowCollector
import util.ErrorMessenger

class AccountDetailsObserver(private val vm: AccountViewModel) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // The cast throws ClassCastException for any value that is not a UiState, so upstream must
        // emit only UiState values.
        when (val state = value as UiState) {
            UiState.Placeholder -> vm.mutableLoading.value = true
            UiState.Idle -> vm.mutableLoading.value = false
            is AccountFailure.AccountDetailsLoaded -> {
                // When details is null, dmeName keeps its earlier value, but the settings are
                // still refreshed.
                state.details?.let { vm.dmeName = it.displayName }
                vm.updateSettingItems()
            }
            is AccountFailure.AccountSessionExpired -> vm.updateSettingItems(unauthorized = true)
            else -> ErrorMessenger.post(R.string.GENERIC_SERVER_ERROR, vm.mutableErrorRes)
        }
    }

}
