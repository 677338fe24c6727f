/*
 * Turns capture listener events into the outcome of one completer handle. A completed capture
 * resolves the handle with null, while cancellation and failure resolve it with a
 * CaptureException.
 */
package app.core;

import java.util.Objects;

public class CaptureCallback extends cameraimpl.CaptureListener {
    public final concurrent.Completer.Handle completer;

    /**
     * Only the handle is kept; the pipeline argument is not stored.
     */
    public CaptureCallback(CapturePipeline.Pipeline pipeline, concurrent.Completer.Handle handle) {
        super();
        this.completer = handle;
    }

    @Override
    public void onCancelled() {
        // Cancellation is reported as an exception, so a waiter sees an error rather than a null
        // result.
        this.completer.setException(new core.CaptureException(3, "Capture request is cancelled because camera is closed", null));
    }

    @Override
    public void onCaptureCompleted(cameraimpl.CameraResult result) {
        this.completer.set(null);
    }

    @Override
    public void onCaptureFailed(androidx.navigation.Navigation failure) {
        Objects.requireNonNull(failure);
        String message = "Capture request failed with reason " + failures.Reasons.nameOf(1);
        this.completer.setException(new core.CaptureException(2, message, null));
    }
}
