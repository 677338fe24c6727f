package app.consent

/**
 * What a login answer leads to (LoginUseCase.handleLoginResponse): the session is saved only on
 * LoginSuccess; an expired password and a locked account each get their own state.
 */
sealed class LoginResult : UiState {
    object LoginSuccess : LoginResult()
    object LoginExpired : LoginResult()
    object LoginLocked : LoginResult()
}
