/*
 * Receives either a captured image or a capture error; both may throw ImageCaptureException.
 */
package app.analysis;

public interface ImageCaptureCallback {
    void onImageCaptured(CapturedImage image) throws ImageCaptureException;

    void onCaptureError(CaptureError error) throws ImageCaptureException;
}
