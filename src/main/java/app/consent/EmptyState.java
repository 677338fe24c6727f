/*
 * A UiState with no content. Equality is identity, so use INSTANCE.
 */
package app.consent;

public final class EmptyState implements UiState {
    public static final EmptyState INSTANCE = new EmptyState();
}
