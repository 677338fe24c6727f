/*
 * Runs deleteAccount with the account source and the re-entered password inside a flow, and hands
 * each emitted value to DeleteAccountObserver. DeleteAccountJob wraps this as a suspend block and
 * ignores the scope it is given.
 */
package app.account

import account.deleteAccount
import com.philips.dreammapper.account.viewmodel.AccountViewModel
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

internal suspend fun deleteAccountJob(vm: AccountViewModel, password: String) {
    flow<Any?> {
        // Values from this block reach DeleteAccountObserver in emission order, and collection
        // finishes when deleteAccount returns.
        deleteAccount(
            vm.accountSource,
            password
        )
    }.collect(DeleteAccountObserver(vm))
}

/** deleteAccountJob as the block the delete-account screen launches with the re-entered password. */
class DeleteAccountJob(
    private val vm: AccountViewModel,
    private val password: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = deleteAccountJob(vm, password)
}
