/*
 * Completes the focus control's pending AF-mode completer once a capture result shows the
 * requested AF mode. onCaptureResult requires both the reported CONTROL_AF_MODE to equal afMode
 * and the result to pass Camera2CameraControl.isTimestampMatch against the stored timestamp. On a
 * match it resolves and clears afModeCompleter and returns true; on any mismatch it returns false
 * and leaves the control untouched.
 */
package app.core;

import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;

import java.util.Objects;

public final class AfModeListener implements Camera2CameraControl.CaptureResultListener {
    public final FocusMeteringControl control;

    public final int afMode;

    public final long timestamp;

    @Override
    public final boolean onCaptureResult(TotalCaptureResult totalCaptureResult) {
        FocusMeteringControl focusControl = this.control;
        int mode = this.afMode;
        long expectedTimestamp = this.timestamp;
        Objects.requireNonNull(focusControl);
        // Both checks must hold, so a result that already carries the right mode but comes from an
        // earlier request is still rejected.
        if (totalCaptureResult.get(CaptureResult.CONTROL_AF_MODE).intValue() != mode || !Camera2CameraControl.isTimestampMatch(totalCaptureResult, expectedTimestamp)) {
            return false;
        }
        concurrent.Completer.Handle<Void> completer = focusControl.afModeCompleter;
        // The field is cleared after set, so a later matching result finds null and just returns
        // true.
        if (completer != null) {
            completer.set(null);
            focusControl.afModeCompleter = null;
        }
        return true;
    }

    public AfModeListener(FocusMeteringControl control, int afMode, long timestamp) {
        this.control = control;
        this.afMode = afMode;
        this.timestamp = timestamp;
    }
}
