/*
 * Models the states of a carrier contact lookup for the UI. Idle and Loading are single shared
 * instances. CarrierSuccess holds the ContactCarriersResponse and compares by the response it
 * wraps.
 */
package app.consent;

import com.philips.respironics.tellara.ContactCarriersResponse;

import kotlin.jvm.internal.Intrinsics;

public abstract class ContactCarrierResult implements UiState {
    
    public ContactCarrierResult() {
    }

    /**
     * Equality goes to the response's own equals through Intrinsics.areEqual, and hashCode goes to
     * the response's hashCode. The two stay consistent as long as the response type keeps its own
     * pair consistent.
     */
    public static final class CarrierSuccess extends ContactCarrierResult {
        public final ContactCarriersResponse data;

        public CarrierSuccess(ContactCarriersResponse data) {
            super();
            this.data = data;
        }

        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (!(object instanceof CarrierSuccess)) {
                return false;
            }

            CarrierSuccess contactCarrierResult = (CarrierSuccess) object;
            return Intrinsics.areEqual(this.data, contactCarrierResult.data);
        }

        public int hashCode() {
            return this.data.hashCode();
        }

        public String toString() {
            return "CarrierSuccess(data=" + this.data + ')';
        }
    }

    /**
     * Idle.INSTANCE for Kotlin callers: there ContactCarrierResult.Idle clashes with UiState.Idle,
     * which ContactCarrierResult inherits.
     */
    public static final ContactCarrierResult IDLE = Idle.INSTANCE;

    public static final class Idle extends ContactCarrierResult {
        public static final Idle INSTANCE = new Idle();

        public Idle() {
            super();
        }
    }

    /**
     * Loading declares no equals, so only identity matches. Compare against INSTANCE, not against
     * a new Loading().
     */
    public static final class Loading extends ContactCarrierResult {
        public static final Loading INSTANCE = new Loading();

        public Loading() {
            super();
        }
    }

}
