package androidx.camera.core;

/** Stand-in for CameraX (not served here): facts about one frame. */
public interface ImageInfo {
    int getRotationDegrees();

    long getTimestamp();
}
