package app.consent

/** Log-off outcomes: LoggedOut once the server has closed the session (POST V002/User/LogOff). */
sealed class LogOutState : UiState {
    object LoggedOut : LogOutState()
}
