package app.consent

/** Reading the user's selected mask failed with this server error code. */
data class MaskInfoError(val errorCode: Int) : UiState
