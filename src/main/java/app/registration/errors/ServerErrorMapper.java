package app.registration.errors;

import app.consent.UiState;

/** Maps a server error code to the UI state to show. */
public interface ServerErrorMapper {
    /**
     * Every shown implementation returns OtherErrorState(1002) for unmatched codes.
     */
    UiState execute();
}
