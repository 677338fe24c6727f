/*
 * Watches capture results for the request that applied the torch state the adapter is waiting for,
 * then resolves and clears the adapter's torchCompleter. A request counts as torch-on only when
 * its FLASH_MODE is 2; a missing value counts as off. Every path returns false.
 */
package app.core;

import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;

public final class FlashModeListener implements Camera2CameraControl.CaptureResultListener {
    public final CallbackAdapter torch;

    public FlashModeListener(CallbackAdapter torch) {
        this.torch = torch;
    }

    @Override
    public final boolean onCaptureResult(TotalCaptureResult totalCaptureResult) {
        CallbackAdapter adapter = this.torch;
        if (adapter.torchCompleter == null) {
            return false;
        }
        Integer num = (Integer) totalCaptureResult.getRequest().get(CaptureRequest.FLASH_MODE);
        // Example: targetEnabled is true and FLASH_MODE is 0, so false != true and the result is
        // skipped.
        if ((num != null && num.intValue() == 2) != adapter.targetEnabled) {
            return false;
        }
        adapter.torchCompleter.set(null);
        adapter.torchCompleter = null;
        return false;
    }
}
