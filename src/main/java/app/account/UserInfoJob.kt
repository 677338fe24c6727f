package app.account

import account.getUserInfoForDMCO
import com.philips.dreammapper.account.viewmodel.AccountViewModel
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

internal suspend fun userInfoJob(vm: AccountViewModel) {
    // Suspends until the user-info flow completes; UserInfoObserver handles every state.
    flow<Any> { getUserInfoForDMCO(vm.repository) }.collect(UserInfoObserver(vm))
}

/** userInfoJob as the block the account screen launches in the view model's scope. */
class UserInfoJob(
    private val vm: AccountViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = userInfoJob(vm)
}
