package app.consent

/** Outcome of a contact change (email, phone): Success once the server has taken it. */
sealed class ContactUpdateStatus : UiState {
    object Success : ContactUpdateStatus()
}
