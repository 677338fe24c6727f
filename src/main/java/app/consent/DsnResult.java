/*
 * Models the states of a device serial number step for the UI. Loading is one shared instance, and
 * two failure types each carry an integer error status. The failure types compare only by that
 * status and only against their own class. When printed, they show the status through
 * DeviceSerialMessages.
 */
package app.consent;

import app.core.IntEnums;

public abstract class DsnResult implements UiState {
    
    public DsnResult() {
    }

    /**
     * DsnFailure(3) and GenericFailure(3) are not equal, because each equals accepts only its own
     * class. The two failure kinds stay distinct even when they carry the same status.
     */
    public static final class DsnFailure extends DsnResult {
        public final int errorStatus;
        
        public DsnFailure(int errorStatus) {
            super();
            this.errorStatus = errorStatus;
        }

        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (!(object instanceof DsnFailure)) {
                return false;
            }

            DsnFailure dsnResult = (DsnFailure) object;
            return this.errorStatus == dsnResult.errorStatus;
        }

        public int hashCode() {
            return IntEnums.hashOf(this.errorStatus);
        }

        public String toString() {
            // Prints the key from DeviceSerialMessages instead of the raw number. The DSNFailure
            // prefix keeps this output apart from GenericFailure's Failure prefix.
            return "DSNFailure(errorStatus=" + DeviceSerialMessages.getDeviceSerialErrorKey(this.errorStatus) + ')';
        }
    }

    public static final class GenericFailure extends DsnResult {
        public final int errorStatus;

        public GenericFailure(int errorStatus) {
            super();
            this.errorStatus = errorStatus;
        }

        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (!(object instanceof GenericFailure)) {
                return false;
            }

            GenericFailure dsnResult = (GenericFailure) object;
            return this.errorStatus == dsnResult.errorStatus;
        }

        public int hashCode() {
            return IntEnums.hashOf(this.errorStatus);
        }

        public String toString() {
            return "Failure(errorStatus=" + DeviceSerialMessages.getDeviceSerialErrorKey(this.errorStatus) + ')';
        }
    }

    public static final class Loading extends DsnResult {
        public static final Loading INSTANCE = new Loading();
        public Loading() {
            super();
        }
    }
}
