/*
 * Pairs a camera control with a counter state that starts at zero and a started flag that starts
 * false. The camera info is passed into the counter, and the executor argument is not kept.
 */
package app.core;

import java.util.concurrent.Executor;

public class RequestGate {
    public boolean started = false;

    public final LockedCounter state;

    public final Camera2CameraControl control;

    public RequestGate(Camera2CameraControl control, compat.CameraInfoCompat cameraInfo, Executor executor) {
        this.control = control;
        this.state = new LockedCounter(cameraInfo, 0);
    }
}
