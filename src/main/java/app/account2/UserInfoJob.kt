package app.account2

import account2.GetUserInfoContinuation
import com.philips.dreammapper.account.viewmodel.AccountViewModel
import kotlinx.coroutines.flow.flow

internal suspend fun userInfoJob(vm: AccountViewModel) {
    // Suspends until the user-info flow completes; UserInfoObserver handles every state.
    flow(GetUserInfoContinuation(vm.repository)).collect(UserInfoObserver(vm))
}
