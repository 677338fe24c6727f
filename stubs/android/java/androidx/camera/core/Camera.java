package androidx.camera.core;

import java.util.List;

/** Stand-in for CameraX (not served here): the camera that use cases were bound to. */
public interface Camera {
    /** The camera id of the framework's camera service. */
    String getCameraId();

    /** The use cases bound to this camera. */
    List<UseCase> getUseCases();
}
