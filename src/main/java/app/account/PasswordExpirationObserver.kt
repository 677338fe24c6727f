/*
 * Maps password-expiration UI states onto the view model. Placeholder and Idle set the loading
 * flag, and a SetPasswordExpirationStatus refreshes the settings. Any other state refreshes the
 * settings and then posts a generic server error.
 */
package app.account

import app.consent.SetPasswordExpirationStatus
import app.consent.UiState
import com.philips.dreammapper.account.viewmodel.AccountViewModel
import kotlinx.coroutines.flow.FlowCollector
import com.philips.sleepmapper.root.R

class PasswordExpirationObserver(private val vm: AccountViewModel) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // Any value that is not a UiState throws ClassCastException here.
        when (value as UiState) {
            UiState.Placeholder -> vm.mutableLoading.value = true
            UiState.Idle -> vm.mutableLoading.value = false
            is SetPasswordExpirationStatus -> vm.updateSettingItems()
            else -> {
                // Settings are refreshed first, even on failure, and only then is the error
                // posted.
                vm.updateSettingItems()
                vm.postError(R.string.GENERIC_SERVER_ERROR, true)
            }
        }
    }

}
