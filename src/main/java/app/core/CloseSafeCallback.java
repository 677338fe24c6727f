/*
 * Forwards capture listener events to an optional completer handle. A completed capture resolves
 * it with the camera result, and a failure resolves it with a control error wrapping the failure
 * object. Cancellation reports a "Camera is closed" error through a helper. Every callback checks
 * the handle for null first, so an instance built with a null handle ignores all events.
 */
package app.core;

public class CloseSafeCallback extends cameraimpl.CaptureListener {
    public final concurrent.Completer.Handle completer;

    public CloseSafeCallback(FocusMeteringControl control, concurrent.Completer.Handle handle) {
        super();
        this.completer = handle;
    }

    @Override
    public void onCancelled() {
        concurrent.Completer.Handle handle = this.completer;
        if (handle != null) {
            android.support.v4.media.c_2.b("Camera is closed", handle);
        }
    }

    @Override
    public void onCaptureCompleted(cameraimpl.CameraResult result) {
        concurrent.Completer.Handle handle = this.completer;
        if (handle != null) {
            // Unlike CaptureCallback, the capture result itself is passed on rather than null.
            handle.set(result);
        }
    }

    @Override
    public void onCaptureFailed(androidx.navigation.Navigation failure) {
        concurrent.Completer.Handle handle = this.completer;
        if (handle != null) {
            handle.setException(new cameraimpl.ControlErrors.Error(failure));
        }
    }
}
