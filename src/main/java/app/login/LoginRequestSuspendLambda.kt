/*
 * Handles a login click: posts true to forgotEnabledSource, tracks the click action, then feeds
 * every state from userRepository.login into a LoginStateCollector bound to this view model.
 */
package app.login

import com.philips.dreammapper.login.viewmodel.LoginViewModel
import kotlinx.coroutines.CoroutineScope

internal suspend fun LoginViewModel.sendLoginRequest() {
    forgotEnabledSource.postValue(true)
    adobeAnalyticsInterface.trackAction("rg_login_button_click", null)

    // A null field becomes an empty string, so login is still called.
    val username = usernameField.get() ?: ""
    val password = passwordField.get() ?: ""

    // Suspends until the login flow completes.
    userRepository
        .login(username, password)
        .collect(LoginStateCollector(this))
}

/** The block the login button's click launches (LoginBinding.onItemClicked). */
fun loginRequest(viewModel: LoginViewModel): suspend CoroutineScope.() -> Unit = { viewModel.sendLoginRequest() }
