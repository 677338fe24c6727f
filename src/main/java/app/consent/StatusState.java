/*
 * Status UI state with two singleton variants, Empty and Idle, both compared by identity.
 */
package app.consent;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class StatusState implements UiState {

    public static final class Empty extends StatusState {
        public static final Empty INSTANCE = new Empty();

        /**
         * Public constructors can make more Empty or Idle objects, which are not equal to their
         * INSTANCE, so compare with instanceof or use the singletons.
         */
        public Empty() {
            super(null);
        }
    }

    public static final class Idle extends StatusState {
        public static final Idle INSTANCE = new Idle();

        public Idle() {
            super(null);
        }
    }

    /**
     * Idle.INSTANCE for Kotlin callers: there StatusState.Idle clashes with UiState.Idle, which
     * StatusState inherits.
     */
    public static final StatusState IDLE = Idle.INSTANCE;

    public StatusState(DefaultConstructorMarker defaultConstructorMarker) {
    }
}
