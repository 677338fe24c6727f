/*
 * Models the result of a set-mask-info request as a UiState. The result is either the shared Idle
 * instance or SetMaskSuccess carrying the SetMaskInfoResponse.
 */
package app.consent;

import com.philips.respironics.maskinfo.model.SetMaskInfoResponse;

import kotlin.jvm.internal.Intrinsics;

public abstract class SetMaskInfoResult implements UiState {
    
    public SetMaskInfoResult() {
    }

    public static final class Idle extends SetMaskInfoResult {
        public static final Idle INSTANCE = new Idle();
        
        public Idle() {
            super();
        }
    }

    /**
     * Compares and hashes by the response it carries. Two successes built from equal responses act
     * as the same set member or map key.
     */
    public static final class SetMaskSuccess extends SetMaskInfoResult {
        public final SetMaskInfoResponse data;
        
        public SetMaskSuccess(SetMaskInfoResponse data) {
            super();
            this.data = data;
        }

        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }

            if (!(object instanceof SetMaskSuccess)) {
                return false;
            }

            SetMaskSuccess other = (SetMaskSuccess) object;
            return Intrinsics.areEqual(this.data, other.data);
        }

        public int hashCode() {
            return this.data.hashCode();
        }

        public String toString() {
            return "SetMaskSuccess(data=" + this.data + ')';
        }
    }

}
