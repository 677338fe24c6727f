/*
 * Maps each state from userInfoJob's flow onto the AccountViewModel: loading toggles, loaded user
 * info, linkage failures and error codes. Each failure branch either resets the DME name or, for
 * error code 1001, refreshes the setting items as unauthorized.
 */
package app.account

import app.consent.AccountFailure
import app.consent.LinkageErrorHandler
import app.consent.OtherErrorState
import app.consent.UiState
import com.philips.dreammapper.account.viewmodel.AccountViewModel
import com.philips.sleepmapper.root.R
import kotlinx.coroutines.flow.FlowCollector
import util.ErrorMessenger

class UserInfoObserver(private val vm: AccountViewModel) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (val state = value as UiState) {
            UiState.Placeholder -> vm.mutableLoading.value = true
            UiState.Idle -> vm.mutableLoading.value = false
            is AccountFailure.PatientIdLoaded -> vm.mutableUserInfo.value = state.info
            is AccountFailure.LinkageFailure -> {
                vm.resetDmeName()
                LinkageErrorHandler.handle(state.error)
                // Publishes a fixed pin error resource, whatever error LinkageErrorHandler
                // received.
                vm.mutablePinErrorRes.value = R.string.LINKAGE_COAPPPATIENTID_FAILURE
            }
            is OtherErrorState -> {
                // Code 1001 keeps the DME name and marks items unauthorized, while any other code
                // resets the name. The code is published in both cases.
                if (state.errorCode == 1001) vm.updateSettingItems(unauthorized = true) else vm.resetDmeName()
                vm.mutableErrorRes.value = state.errorCode
            }
            else -> {
                vm.resetDmeName()
                // Unrecognised states post the generic server error through ErrorMessenger, while
                // OtherErrorState assigns its raw code to mutableErrorRes directly.
                ErrorMessenger.post(R.string.GENERIC_SERVER_ERROR, vm.mutableErrorRes)
            }
        }
    }

}
