/*
 * Sets the password-expiration duration on a request and then runs SetPasswordExpirationCoroutine
 * inside a flow. PasswordExpirationObserver turns each emitted UiState into view model updates.
 * PasswordExpirationJob wraps this as a suspend block and ignores its scope argument.
 */
package app.account

import com.philips.dreammapper.account.viewmodel.AccountViewModel
import com.philips.respironics.passwordexpiration.SetPasswordExpirationRequest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import app.consent.UiState
import app.passwordexpiration.SetPasswordExpirationCoroutine

internal suspend fun passwordExpirationJob(
    vm: AccountViewModel,
    isPasswordExpirationOn: Boolean,
    passwordExpirationRequest: SetPasswordExpirationRequest
) {
    val sharedPrefs = vm.analytics
    // The caller's request is changed in place before the flow starts, so the coroutine sees the
    // new duration. For example, expiration on with maxDurationDays 90 sends 90, and expiration
    // off sends 0.
    passwordExpirationRequest.passwordExpirationDuration =
        if (isPasswordExpirationOn) sharedPrefs.maxDurationDays else 0
    // Passing the flow's own collector lets the coroutine's states reach
    // PasswordExpirationObserver.
    flow<UiState> { SetPasswordExpirationCoroutine(sharedPrefs, passwordExpirationRequest).invoke(this) }
        .collect(PasswordExpirationObserver(vm))
}

/** passwordExpirationJob as the block the account screen launches in the view model's scope. */
class PasswordExpirationJob(
    private val vm: AccountViewModel,
    private val isPasswordExpirationOn: Boolean,
    private val request: SetPasswordExpirationRequest,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = passwordExpirationJob(vm, isPasswordExpirationOn, request)
}
