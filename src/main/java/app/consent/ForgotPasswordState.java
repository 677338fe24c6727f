/*
 * Forgot-password state with one variant, Initial, shared through its INSTANCE singleton and
 * compared by identity.
 */
package app.consent;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class ForgotPasswordState implements UiState {

    public static final class Initial extends ForgotPasswordState {
        public static final Initial INSTANCE = new Initial();

        public Initial() {
            super(null);
        }
    }

    public ForgotPasswordState(DefaultConstructorMarker defaultConstructorMarker) {
    }
}
