/*
 * Immutable value pairing a camera state type with an optional error. It has value equality
 * against any CameraState: two states are equal when IntEnums finds their types the same and their
 * errors are both null or equal. hashCode is built from the same two parts, so equal values hash
 * alike.
 */
package app.analysis;

import app.core.IntEnums;
import shared.CameraStateTypes;

public final class CameraStateValue extends CameraState {
    public final CameraStateError error;
    public final int type;

    public CameraStateValue(int type, CameraStateError error) {
        // Type 0 counts as missing and is reported as a NullPointerException.
        if (type != 0) {
            this.type = type;
            this.error = error;
            return;
        }
        throw new NullPointerException("Null type");
    }

    @Override
    public final CameraStateError getError() {
        return this.error;
    }

    @Override
    public final int getType() {
        return this.type;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean z = false;
        if (obj == this) {
            return true;
        }
        // Comparison is against the CameraState type, not this class, so another implementation
        // with the same type and error compares equal.
        if (obj instanceof CameraState) {
            CameraState cameraState = (CameraState) obj;
            if (IntEnums.isSame(this.type, cameraState.getType())) {
                CameraStateError cameraStateError = this.error;
                CameraStateError error2 = cameraState.getError();
                if (cameraStateError == null ? error2 == null : cameraStateError.equals(error2)) {
                    z = true;
                }
            }
            return z;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // A null error contributes 0, so with no error the hash is just (hashOf(type) ^ 1000003) *
        // 1000003.
        int hashOf = (IntEnums.hashOf(this.type) ^ 1000003) * 1000003;
        CameraStateError cameraStateError = this.error;
        return hashOf ^ (cameraStateError == null ? 0 : cameraStateError.hashCode());
    }

    @Override
    public final String toString() {
        StringBuilder builder = android.support.v4.media.c_2.a("CameraState{type=");
        // The type is printed by name rather than as its raw int.
        builder.append(CameraStateTypes.toName(this.type));
        builder.append(", error=");
        builder.append(this.error);
        builder.append("}");
        return builder.toString();
    }
}
