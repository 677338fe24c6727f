package app.account2

import account2.getUserInfoForDMCO
import com.philips.dreammapper.account.viewmodel.AccountViewModel
import kotlinx.coroutines.flow.flow

internal suspend fun userInfoJob(vm: AccountViewModel) {
    // Suspends until the user-info flow completes; UserInfoObserver handles every state.
    flow<Any> { getUserInfoForDMCO(vm.repository) }.collect(UserInfoObserver(vm))
}
