package app.registration;

import android.util.Log;

import androidx.navigation.fragment.NavHostFragment;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;

import com.google.mlkit.vision.barcode.internal.BarcodeScannerImpl;
import com.philips.dreammapper.registration.view.BarcodeCameraScannerFragment;

import adapters.AnalyzerAdapter;

import app.analysis.CameraSelector;
import app.analysis.ImageAnalysis;
import app.analysis.ImageAnalyzer;
import app.analysis.Preview;
import app.analysis.TaskDispatcher;
import app.data2.ExecutorConfig;

import ui.coordinator.ComponentRegistry;
import ui.coordinator.ModuleChecker;
import ui.coordinator.ScannerDelegate;

import components.ComponentHub;
import components.ExecutorSelector;

import telemetry.TelemetryLogger;
import telemetry.TelemetryLoggers;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs with the camera permission result. On grant it binds the preview and a barcode analyzer to
 * the fragment's lifecycle; on denial it leaves through the fragment's navigator.
 */
public final class CameraSetupCallback extends Lambda implements Function1 {
    public final BarcodeCameraScannerFragment $fragment;

    public CameraSetupCallback(BarcodeCameraScannerFragment barcodeCameraScannerFragment) {
        super(1);
        this.$fragment = barcodeCameraScannerFragment;
    }

    @Override
    public Object invoke(Object obj) {
        // The argument is unboxed, so a null value would throw.
        if ((Boolean) obj) {
            BarcodeCameraScannerFragment barcodeCameraScannerFragment = this.$fragment;
            ProcessCameraProvider processCameraProvider = barcodeCameraScannerFragment.cameraProvider;
            if (processCameraProvider != null) {
                Preview preview = barcodeCameraScannerFragment.preview;
                if (preview != null) {
                    processCameraProvider.c(preview);
                    PreviewView previewView = barcodeCameraScannerFragment.previewView;
                    // When a preview exists, previewView must be set, otherwise this throws.
                    if (previewView != null) {
                        preview.setSurfaceProvider(previewView.getSurfaceProvider());
                    } else {
                        Intrinsics.L("previewView");
                        throw null;
                    }
                }
                // A binding failure is only logged. The camera field keeps its previous value and
                // setup continues with the analyzer.
                try {
                    ProcessCameraProvider processCameraProvider2 = barcodeCameraScannerFragment.cameraProvider;
                    Intrinsics.i(processCameraProvider2);
                    CameraSelector cameraSelector = barcodeCameraScannerFragment.cameraSelector;
                    Intrinsics.i(cameraSelector);
                    barcodeCameraScannerFragment.camera = processCameraProvider2.a(barcodeCameraScannerFragment, cameraSelector, barcodeCameraScannerFragment.preview);
                } catch (Exception e) {
                    Log.e("BarcodeCameraScannerFragment", "Exception", e);
                }
            }
            BarcodeCameraScannerFragment barcodeCameraScannerFragment2 = this.$fragment;
            // Format flags are OR-ed together: 1 | 16 | 2 = 19.
            int[] formats = {16, 2};
            int formatFlags = 1;
            for (int i = 0; i < 2; i++) {
                formatFlags |= formats[i];
            }
            // The config doubles as the lookup key into registry.instances.
            ExecutorConfig executorConfig = new ExecutorConfig(formatFlags, false, null);
            ComponentRegistry registry = ComponentHub.getInstance().get(ComponentRegistry.class);
            Objects.requireNonNull(registry);
            ScannerDelegate scannerDelegate = (ScannerDelegate) registry.instances.get(executorConfig);
            ExecutorSelector executorSelector = registry.executorSelector;
            Objects.requireNonNull(executorSelector);
            Executor executor = (Executor) executorSelector.executorProvider.get();
            // Chooses the telemetry library name: "barcode-scanning" when bundled,
            // "play-services-mlkit-barcode-scanning" otherwise.
            TelemetryLogger telemetryLogger = TelemetryLoggers.forLibrary(true != ModuleChecker.isBundled() ? "play-services-mlkit-barcode-scanning" : "barcode-scanning");
            ComponentHub componentHub = registry.context;
            BarcodeScannerImpl barcodeScanner = new BarcodeScannerImpl(executorConfig, scannerDelegate, executor, telemetryLogger, componentHub);
            // Without a camera provider the scanner is built but never attached.
            if (barcodeCameraScannerFragment2.cameraProvider != null) {
                // A new single-thread executor per call means frames are analysed off the main
                // thread, one at a time.
                ExecutorService newSingleThreadExecutor = Executors.newSingleThreadExecutor();
                ImageAnalysis imageAnalysis = barcodeCameraScannerFragment2.imageAnalysis;
                if (imageAnalysis != null) {
                    ProcessCameraProvider processCameraProvider3 = barcodeCameraScannerFragment2.cameraProvider;
                    if (processCameraProvider3 != null) {
                        // The same call is made on the preview before its binding.
                        processCameraProvider3.c(imageAnalysis);
                    }
                    TaskDispatcher taskDispatcher = new TaskDispatcher(barcodeCameraScannerFragment2, barcodeScanner, 9);
                    // Registers the barcode analyzer to run on the single-thread executor
                    synchronized (imageAnalysis.mAnalysisLock) {
                        ImageAnalyzer imageAnalyzer = imageAnalysis.mImageAnalysisAbstractAnalyzer;
                        AnalyzerAdapter analyzerAdapter = new AnalyzerAdapter(taskDispatcher, 5);
                        // The locks nest as mAnalysisLock outer and analyzerLock inner. Any path
                        // that takes both must use this order.
                        synchronized (imageAnalyzer.analyzerLock) {
                            imageAnalyzer.analyzer = analyzerAdapter;
                            imageAnalyzer.executor = newSingleThreadExecutor;
                        }
                        // notifyActive fires only when no analyzer was subscribed before.
                        // Replacing an existing one does not fire it again.
                        if (imageAnalysis.mSubscribedAnalyzer == null) {
                            imageAnalysis.notifyActive();
                        }
                        // This is assigned after the null check so the check sees the previous
                        // subscriber.
                        imageAnalysis.mSubscribedAnalyzer = taskDispatcher;
                    }
                }
                // Only IllegalStateException and IllegalArgumentException are caught and logged
                // here. Other exceptions propagate.
                try {
                    ProcessCameraProvider processCameraProvider4 = barcodeCameraScannerFragment2.cameraProvider;
                    Intrinsics.i(processCameraProvider4);
                    CameraSelector cameraSelector2 = barcodeCameraScannerFragment2.cameraSelector;
                    Intrinsics.i(cameraSelector2);
                    // Unlike the preview binding, the camera returned here is not stored.
                    processCameraProvider4.a(barcodeCameraScannerFragment2, cameraSelector2, barcodeCameraScannerFragment2.imageAnalysis);
                } catch (IllegalStateException | IllegalArgumentException e2) {
                    Log.e("BarcodeCameraScannerFragment", "Exception", e2);
                }
            }
        } else {
            NavHostFragment.findNavController(this.$fragment).o();
        }
        return Unit.INSTANCE;
    }
}
