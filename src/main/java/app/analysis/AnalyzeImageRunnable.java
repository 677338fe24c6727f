/*
 * Runs one analysis step on the executor. If the analyzer is still attached, it wraps the output
 * image with frame metadata, passes it to the result callback and completes the future with null.
 * Otherwise it fails the future with a cancellation.
 */
package app.analysis;

import android.graphics.Matrix;
import android.graphics.Rect;

import androidx.camera.core.ImageProxy;

import cancellation.OperationCanceledException;
import futures.FutureAdapter;

public final class AnalyzeImageRunnable implements Runnable {
    public final AnalysisUseCase.Analyzer resultCallback;
    public final Rect cropRect;
    public final ImageAnalyzer analyzer;
    public final ImageProxy imageProxy;
    public final ImageProxy outputImage;
    public final Matrix matrix;
    public final FutureAdapter.Completer completer;

    public AnalyzeImageRunnable(ImageAnalyzer analyzer, ImageProxy imageProxy, Matrix matrix, ImageProxy outputImage, Rect cropRect, AnalysisUseCase.Analyzer resultCallback, FutureAdapter.Completer completer) {
        this.analyzer = analyzer;
        this.imageProxy = imageProxy;
        this.matrix = matrix;
        this.outputImage = outputImage;
        this.cropRect = cropRect;
        this.resultCallback = resultCallback;
        this.completer = completer;
    }

    @Override
    public final void run() {
        // Attachment is checked when the task runs, not when it was queued, so an analyzer
        // detached in between gets a cancellation instead of a frame.
        if (this.analyzer.isAttached) {
            // Rotation is already applied to the output image when rotation output is enabled
            FrameInfo frameInfo = FrameInfoFactory.create(this.imageProxy.getImageInfo().getTagBundle(),
                    this.imageProxy.getImageInfo().getTimestamp(),
                    this.analyzer.outputImageRotationEnabled ? 0 : this.analyzer.relativeRotation, this.matrix);
            // The callback receives outputImage, not the incoming imageProxy; imageProxy only
            // supplies the tag bundle and timestamp for the metadata.
            WrappedImageProxy wrappedImage = new WrappedImageProxy(this.outputImage, null, frameInfo);
            // An empty crop rectangle means no crop, so the wrapper keeps its own default.
            if (!this.cropRect.isEmpty()) {
                wrappedImage.setCropRect(this.cropRect);
            }
            this.resultCallback.analyzeBarcodeFrame(wrappedImage);
            // Success is signalled only after the callback has returned.
            this.completer.set(null);
        } else {
            this.completer.setException(new OperationCanceledException("ImageAnalysis is detached"));
        }
    }
}
