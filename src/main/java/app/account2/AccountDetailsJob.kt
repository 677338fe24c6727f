package app.account2

import account2.getAccountListDetails
import com.philips.dreammapper.account.viewmodel.AccountViewModel
import kotlinx.coroutines.flow.flow

internal suspend fun accountDetailsJob(vm: AccountViewModel, patientId: String) {
    // Suspends the caller until the details flow completes.
    flow<Any?> { getAccountListDetails(vm.repository, patientId) }
        .collect(AccountDetailsObserver(vm))
}
