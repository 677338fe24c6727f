/*
 * Represents a patient details fetch for the UI as either the shared Idle instance or
 * PatientDetailsSuccess holding the response. Successes compare and hash by that response, and
 * Idle compares by identity.
 */
package app.consent;

import com.philips.respironics.patientdetails.PatientDetailsResponse;

import kotlin.jvm.internal.Intrinsics;

public abstract class PatientDetailsResult implements UiState {
    
    public PatientDetailsResult() {
    }

    /**
     * The payload field is named value, not data as in the other result types. toString prints it
     * under a bare Success label, the same label ContactInfoSuccess uses.
     */
    public static final class PatientDetailsSuccess extends PatientDetailsResult {
        public final PatientDetailsResponse value;

        public PatientDetailsSuccess(PatientDetailsResponse value) {
            super();
            this.value = value;
        }

        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (!(object instanceof PatientDetailsSuccess)) {
                return false;
            }

            PatientDetailsSuccess contactInfoResult = (PatientDetailsSuccess) object;
            return Intrinsics.areEqual(this.value, contactInfoResult.value);
        }

        public int hashCode() {
            return this.value.hashCode();
        }
        public String toString() {
            return "Success(value=" + this.value + ')';
        }
    }

    public final static class Idle extends PatientDetailsResult {
        public final static Idle INSTANCE = new Idle();

        public Idle() {
        }
    }
}
