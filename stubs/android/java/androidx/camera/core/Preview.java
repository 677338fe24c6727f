/*
 * CameraX's SurfaceProvider is handed a SurfaceRequest for a surface to draw into; this stub hands
 * over the bound Camera instead, and no surface or frames are made.
 */
package androidx.camera.core;

import androidx.camera.core.resolutionselector.ResolutionSelector;

/** Stand-in for CameraX (not served here): the preview use case, shown by a surface provider. */
public final class Preview extends UseCase {
    private SurfaceProvider surfaceProvider;

    Preview(ResolutionSelector resolutionSelector, int targetRotation) {
        super(resolutionSelector, targetRotation);
    }

    /** Where the camera's frames are drawn (a PreviewView's provider). */
    public interface SurfaceProvider {
        void onSurfaceRequested(Camera camera);
    }

    public void setSurfaceProvider(SurfaceProvider surfaceProvider) {
        this.surfaceProvider = surfaceProvider;
        if (surfaceProvider != null && getCamera() != null) {
            surfaceProvider.onSurfaceRequested(getCamera());
        }
    }

    public SurfaceProvider getSurfaceProvider() {
        return surfaceProvider;
    }

    @Override
    public void setCamera(Camera camera) {
        super.setCamera(camera);
        if (camera != null && surfaceProvider != null) {
            surfaceProvider.onSurfaceRequested(camera);
        }
    }

    public static final class Builder {
        private ResolutionSelector resolutionSelector;
        private int targetRotation;

        public Builder setResolutionSelector(ResolutionSelector resolutionSelector) {
            this.resolutionSelector = resolutionSelector;
            return this;
        }

        public Builder setTargetRotation(int rotation) {
            this.targetRotation = rotation;
            return this;
        }

        public Preview build() {
            return new Preview(resolutionSelector, targetRotation);
        }
    }
}
