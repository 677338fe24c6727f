/*
 * Models the states a consent request can report to the UI as subclasses of one UiState base. Idle
 * is a single shared value, and ConsentApiSuccess carries the response. Success values compare by
 * their payload, so two results that wrap equal responses are equal.
 */
package app.consent;

import kotlin.jvm.internal.Intrinsics;

public abstract class ConsentApiResult implements UiState {
    
    public ConsentApiResult() {
    }

    /**
     * Idle.INSTANCE for Kotlin callers: there ConsentApiResult.Idle clashes with UiState.Idle,
     * which ConsentApiResult inherits.
     */
    public static final ConsentApiResult IDLE = Idle.INSTANCE;

    public static final class Idle extends ConsentApiResult {
        public static final Idle INSTANCE = new Idle();

        public Idle() {
            super();
        }
    }

    /**
     * The type argument is erased at run time, so a ConsentApiSuccess<String> and a
     * ConsentApiSuccess<Object> holding equal values compare equal.
     */
    public static final class ConsentApiSuccess<T> extends ConsentApiResult {
        public final T consentResponse;

        public ConsentApiSuccess(T consentResponse) {
            super();
            this.consentResponse = consentResponse;
        }

        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (!(object instanceof ConsentApiSuccess)) {
                return false;
            }

            ConsentApiSuccess other = (ConsentApiSuccess) object;
            return Intrinsics.areEqual(this.consentResponse, other.consentResponse);
        }

        public int hashCode() {
            // A null payload hashes to 0. This matches equals, which treats two null payloads as
            // equal through Intrinsics.areEqual.
            T t = this.consentResponse;
            return t == null ? 0 : t.hashCode();
        }

        public String toString() {
            return "ConsentApiSuccess(consentResponse=" + this.consentResponse + ')';
        }
    }

}
