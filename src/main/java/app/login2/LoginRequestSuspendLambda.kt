package app.login2

import com.philips.dreammapper.login.viewmodel.LoginViewModel

internal suspend fun LoginViewModel.sendLoginRequest() {
    forgotEnabledSource.postValue(true)
    analytics.logEvent("rg_login_button_click", null)

    // A field with no value is sent as an empty string.
    val username = usernameField.value ?: ""
    val password = passwordField.value ?: ""

    userRepository
        .login(username, password)
        .collect(LoginStateCollector(this))
}
