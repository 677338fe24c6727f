/*
 * Marker interface for screen states, with two data-free cases, Idle and Placeholder, each exposed
 * as one shared instance.
 */
package app.consent;

public interface UiState {
    public static final class Idle implements UiState {
        public static final UiState.Idle instance = new UiState.Idle();
    }

    public static final class Placeholder implements UiState {
        public static final UiState.Placeholder instance = new UiState.Placeholder();
    }
}
