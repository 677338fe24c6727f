/*
 * Fetches account list details for a patient inside a flow and passes each emitted value to
 * AccountDetailsObserver, which updates the view model. AccountDetailsJob wraps that call as a
 * suspend block that takes a CoroutineScope and does not use it.
 */
package app.account

import account.getAccountListDetails
import com.philips.dreammapper.account.viewmodel.AccountViewModel
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

internal suspend fun accountDetailsJob(vm: AccountViewModel, patientId: String) {
    // Collection ends when getAccountListDetails returns, so states arrive in the order that call
    // emits them.
    flow<Any?> { getAccountListDetails(vm.repository, patientId) }
        .collect(AccountDetailsObserver(vm))
}

/** accountDetailsJob as the block the account screen launches once the user's linkage is known. */
class AccountDetailsJob(
    private val vm: AccountViewModel,
    private val patientId: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = accountDetailsJob(vm, patientId)
}
