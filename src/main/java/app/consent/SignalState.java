/*
 * Defines a UiState family for signal outcomes; its single case, Dismissed, carries no data and is
 * shared through one static instance.
 */
package app.consent;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class SignalState implements UiState {
    public static final class Dismissed extends SignalState {
        public static final SignalState.Dismissed instance = new SignalState.Dismissed();

        public Dismissed() {
            super((DefaultConstructorMarker) null);
        }
    }

    public SignalState(DefaultConstructorMarker defaultConstructorMarker) {
    }
}
