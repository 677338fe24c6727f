package app.account2

import account2.deleteAccount
import com.philips.dreammapper.account.viewmodel.AccountViewModel
import kotlinx.coroutines.flow.flow

internal suspend fun deleteAccountJob(vm: AccountViewModel, password: String) {
    // Suspends until the flow completes, and DeleteAccountObserver handles each emitted state.
    flow<Any?> {
        deleteAccount(
            vm.accountSource,
            password
        )
    }.collect(DeleteAccountObserver(vm))
}
