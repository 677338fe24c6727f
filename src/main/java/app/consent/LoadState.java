/*
 * A UiState base whose only state is Idle. Idle is one shared INSTANCE, compared by identity.
 */
package app.consent;

public abstract class LoadState implements UiState {
    public LoadState() {
    }

    public final static class Idle extends LoadState {
        public final static Idle INSTANCE = new Idle();

        public Idle() {
            super();
        }
    }
}
