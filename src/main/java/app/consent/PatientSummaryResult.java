/*
 * Holds the state of a patient summary fetch for the UI. The state is either the shared Idle
 * instance or PatientSummarySuccess wrapping the PatientSummaryResponse.
 */
package app.consent;

import com.philips.respironics.patientsummary.PatientSummaryResponse;

import kotlin.jvm.internal.Intrinsics;

public abstract class PatientSummaryResult implements UiState {
    
    public PatientSummaryResult() {
    }

    public static final class Idle extends PatientSummaryResult {
        public static final PatientSummaryResult.Idle INSTANCE = new PatientSummaryResult.Idle();

        public Idle() {
            super();
        }
    }

    /**
     * Equal when the wrapped responses are equal by Intrinsics.areEqual. hashCode takes the
     * response's own hash, so it agrees with equals whenever the response type's equals and
     * hashCode agree.
     */
    public static final class PatientSummarySuccess extends PatientSummaryResult {
        public final PatientSummaryResponse data;

        public PatientSummarySuccess(PatientSummaryResponse data) {
            super();
            this.data = data;
        }

        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (!(object instanceof PatientSummarySuccess)) {
                return false;
            }

            PatientSummarySuccess patientSumary = (PatientSummarySuccess) object;
            return Intrinsics.areEqual(this.data, patientSumary.data);
        }

        public int hashCode() {
            return this.data.hashCode();
        }

        public String toString() {
            return "PatientSummarySuccess(data=" + this.data + ')';
        }
    }

}
