/*
 * Holds a camera controller, a key, options and a stream request. On a capture config change it
 * rebuilds the configuration for that key, applies it and refreshes the controller.
 */
package app.analysis;

import camera.CameraOptions;
import camera.CaptureConfig;
import camera.StreamRequest;

public final class DeferredListener implements CaptureConfig.Listener {
    public final CameraOptions options;
    public final StreamRequest request;
    public final CameraController store;
    public final String key;

    @Override
    public final void onChange(CaptureConfig config, CaptureConfig.Status status) {
        CameraController controller = this.store;
        String id = this.key;
        CameraOptions cameraOptions = this.options;
        StreamRequest streamRequest = this.request;
        // Keys that are no longer attached get no rebuild and no refresh.
        if (controller.isAttached(id)) {
            controller.applyConfig(controller.buildConfig(id, cameraOptions, streamRequest).build());
            controller.refresh();
        }
    }

    public DeferredListener(CameraController store, String key, CameraOptions options, StreamRequest request) {
        this.store = store;
        this.key = key;
        this.options = options;
        this.request = request;
    }
}
