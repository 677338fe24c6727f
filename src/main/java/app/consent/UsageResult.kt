package app.consent

/** Outcome of a change-password call: SuccessResult carries the server's answer. */
sealed class UsageResult : UiState {
    class SuccessResult(val data: Any?) : UsageResult()

    /** The screen has changed the old password field (trimmed). */
    object Changed : UsageResult()
}

/** Status 1 of a ConfirmPasswordValidation: the confirmation matches the new password. */
val Int.isConfirmed: Boolean
    get() = this == 1
