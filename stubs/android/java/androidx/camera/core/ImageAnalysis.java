package androidx.camera.core;

import androidx.camera.core.resolutionselector.ResolutionSelector;

import java.util.concurrent.Executor;

/**
 * Stand-in for CameraX (not served here): the analysis use case. Each frame the bound camera
 * delivers goes to the analyzer on its executor; {@link #analyze} is how frames come in.
 */
public final class ImageAnalysis extends UseCase {
    private Analyzer analyzer;
    private Executor executor;

    ImageAnalysis(ResolutionSelector resolutionSelector, int targetRotation) {
        super(resolutionSelector, targetRotation);
    }

    public interface Analyzer {
        void analyze(ImageProxy image);
    }

    public void setAnalyzer(Executor executor, Analyzer analyzer) {
        synchronized (this) {
            this.executor = executor;
            this.analyzer = analyzer;
        }
    }

    public void clearAnalyzer() {
        synchronized (this) {
            this.executor = null;
            this.analyzer = null;
        }
    }

    /**
     * Hands one frame to the analyzer on its executor; without an analyzer, or while unbound, the
     * frame is closed at once (as the camera drops frames nobody analyses).
     */
    public void analyze(ImageProxy image) {
        Analyzer a;
        Executor e;
        synchronized (this) {
            a = analyzer;
            e = executor;
        }
        if (a == null || e == null || getCamera() == null) {
            image.close();
            return;
        }
        e.execute(() -> a.analyze(image));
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

        public ImageAnalysis build() {
            return new ImageAnalysis(resolutionSelector, targetRotation);
        }
    }
}
