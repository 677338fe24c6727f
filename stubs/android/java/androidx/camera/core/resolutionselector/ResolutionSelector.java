package androidx.camera.core.resolutionselector;

/** Stand-in for CameraX (not served here): how a use case's resolution is chosen. */
public final class ResolutionSelector {
    private final AspectRatioStrategy aspectRatioStrategy;

    ResolutionSelector(AspectRatioStrategy aspectRatioStrategy) {
        this.aspectRatioStrategy = aspectRatioStrategy;
    }

    public AspectRatioStrategy getAspectRatioStrategy() {
        return aspectRatioStrategy;
    }

    public static final class Builder {
        private AspectRatioStrategy aspectRatioStrategy;

        public Builder setAspectRatioStrategy(AspectRatioStrategy aspectRatioStrategy) {
            this.aspectRatioStrategy = aspectRatioStrategy;
            return this;
        }

        public ResolutionSelector build() {
            // An unset strategy stays null here, while CameraX's builder uses its 4:3
            // auto-fallback default.
            return new ResolutionSelector(aspectRatioStrategy);
        }
    }
}
