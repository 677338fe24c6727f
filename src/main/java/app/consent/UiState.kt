package app.consent

/**
 * Shared type for screen states. Idle and Placeholder are single objects (Kotlin callers use them as
 * values, Java callers through INSTANCE or instance), so compare them by identity.
 */
interface UiState {
    object Idle : UiState {
        @JvmField
        val instance: Idle = this
    }

    object Placeholder : UiState {
        @JvmField
        val instance: Placeholder = this
    }
}
