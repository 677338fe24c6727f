/*
 * Single-method interface for binding the camera of a given barcode scanner fragment.
 */
package app.registration;

import com.philips.dreammapper.registration.view.BarcodeCameraScannerFragment;

public interface CameraBinder {
    void bindCamera(BarcodeCameraScannerFragment fragment);
}
