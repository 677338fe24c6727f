/*
 * Names integer capture states: stateName maps 1 to 5 to fixed labels and returns the literal
 * "null" for anything else, including 0, while allStates delegates to IntEnums.ordinals(6).
 */
package app.camera;

import app.core.IntEnums;

public final class CaptureState {

    public static int[] allStates() {
        return IntEnums.ordinals(6);
    }

    public static String stateName(int state) {
        if (state == 1) {
            return "UNINITIALIZED";
        } else if (state == 2) {
            return "SESSION_INITIALIZED";
        } else if (state == 3) {
            return "ON_CAPTURE_SESSION_STARTED";
        } else if (state == 4) {
            return "ON_CAPTURE_SESSION_ENDED";
        } else {
            return state == 5 ? "DE_INITIALIZED" : "null";
        }
    }
}
