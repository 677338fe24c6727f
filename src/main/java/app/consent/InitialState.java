/*
 * A UiState for the starting point. Equality is identity, so compare against INSTANCE.
 */
package app.consent;

public final class InitialState implements UiState {
    public static final InitialState INSTANCE = new InitialState();
}
