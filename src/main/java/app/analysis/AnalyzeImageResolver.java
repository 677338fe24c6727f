/*
 * Bridges an image-analysis request into a future. The constructor captures the analyzer,
 * executor, source and output images, transform matrix, crop rectangle and result callback. When
 * the future adapter attaches its completer, the work is posted to the executor as an
 * AnalyzeImageRunnable, which resolves that completer.
 */
package app.analysis;

import android.graphics.Matrix;
import android.graphics.Rect;

import androidx.camera.core.ImageProxy;

import futures.FutureAdapter;

import java.util.Objects;
import java.util.concurrent.Executor;

public final class AnalyzeImageResolver implements FutureAdapter.Resolver {
    public final AnalysisUseCase.Analyzer resultCallback;
    public final Rect cropRect;
    public final ImageAnalyzer analyzer;
    public final Executor executor;
    public final ImageProxy imageProxy;
    public final ImageProxy outputImage;
    public final Matrix matrix;

    public AnalyzeImageResolver(ImageAnalyzer analyzer, Executor executor, ImageProxy imageProxy, Matrix matrix, ImageProxy outputImage, Rect cropRect, AnalysisUseCase.Analyzer resultCallback) {
        this.analyzer = analyzer;
        this.executor = executor;
        this.imageProxy = imageProxy;
        this.matrix = matrix;
        this.outputImage = outputImage;
        this.cropRect = cropRect;
        this.resultCallback = resultCallback;
    }

    @Override
    public final Object attachCompleter(FutureAdapter.Completer completer) {
        // A null analyzer fails here, before anything is queued on the executor.
        Objects.requireNonNull(this.analyzer);
        this.executor.execute(new AnalyzeImageRunnable(this.analyzer, this.imageProxy, this.matrix, this.outputImage, this.cropRect, this.resultCallback, completer));
        // The analysis result does not come from this return value; the runnable sets it on the
        // completer later, on the executor.
        return "analyzeImage";
    }
}
