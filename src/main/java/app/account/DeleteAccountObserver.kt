/*
 * Collects the states that deleteAccountJob's flow emits and maps each one to a flag, the loading
 * indicator or an error resource on the shared AccountViewModel. It keeps no state of its own, so
 * each emitted value is handled on its own.
 */
package app.account

import app.consent.AccountCancelled
import app.consent.AccountFailure
import app.consent.OtherErrorState
import app.consent.PasswordValidationResult
import app.consent.UiState
import com.philips.dreammapper.account.viewmodel.AccountViewModel
import com.philips.sleepmapper.root.R
import kotlinx.coroutines.flow.FlowCollector
import util.ErrorMessenger

/**
 * Turns each account-deletion state into view-model updates. Any unrecognised state posts the
 * generic server error.
 */
class DeleteAccountObserver(private val vm: AccountViewModel) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // A value that is not a UiState throws ClassCastException.
        when (val state = value as UiState) {
            UiState.Placeholder -> vm.mutableLoading.value = true
            UiState.Idle -> vm.mutableLoading.value = false
            is AccountFailure.AccountLoading -> {
                // AccountLoading sets mutableLinked, not mutableLoading; only Placeholder and Idle
                // drive the loading indicator.
                vm.mutableLinked.value = true
            }
            is AccountCancelled.Error, is PasswordValidationResult.PasswordFailure -> {
                // A cancellation error and a failed password check both set the same verified
                // flag.
                vm.mutableVerified.value = true
            }
            is OtherErrorState -> ErrorMessenger.post(state.errorCode, vm.mutableErrorRes)
            else -> ErrorMessenger.post(R.string.GENERIC_SERVER_ERROR, vm.mutableErrorRes)
        }
    }

}
