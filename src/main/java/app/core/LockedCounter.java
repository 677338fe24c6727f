/*
 * Holds an int count and a lock object for callers to synchronize on; the camera info argument is
 * not stored.
 */
package app.core;

public class LockedCounter {
    public final Object lock = new Object();

    public int count;

    public LockedCounter(compat.CameraInfoCompat cameraInfo, int count) {
        this.count = count;
    }
}
