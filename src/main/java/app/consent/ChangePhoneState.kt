package app.consent

/** Change-phone outcomes: Success once the server has stored the new mobile phone. */
sealed class ChangePhoneState : UiState {
    object Success : ChangePhoneState()
}
