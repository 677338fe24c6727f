package androidx.camera.core;

import androidx.camera.core.resolutionselector.ResolutionSelector;

/** Stand-in for CameraX (not served here): what a camera is bound for (preview, analysis). */
public abstract class UseCase {
    private final ResolutionSelector resolutionSelector;
    private final int targetRotation;
    private Camera camera;

    protected UseCase(ResolutionSelector resolutionSelector, int targetRotation) {
        this.resolutionSelector = resolutionSelector;
        this.targetRotation = targetRotation;
    }

    public ResolutionSelector getResolutionSelector() {
        return resolutionSelector;
    }

    public int getTargetRotation() {
        return targetRotation;
    }

    /** The camera this use case is bound to, or null while unbound. */
    public Camera getCamera() {
        return camera;
    }

    /** Set by the camera provider on binding (a camera) and unbinding (null). */
    public void setCamera(Camera camera) {
        this.camera = camera;
    }
}
