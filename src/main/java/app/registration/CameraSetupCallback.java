/*
 * Reacts to the camera permission result for the barcode scanner fragment. When permission is
 * granted, it attaches the preview to the fragment's view and binds it to the fragment's
 * lifecycle. It then builds an ML Kit scanner and feeds it camera frames on a single background
 * thread through the fragment's ImageAnalysis, handing the first code found to
 * onSerialNumberScanned. When permission is denied, it leaves the screen by popping the back
 * stack. On destroy, the analyzer is cleared and the executor is shut down.
 */
package app.registration;

import android.util.Log;

import androidx.navigation.fragment.NavHostFragment;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

import com.google.mlkit.vision.barcode.BarcodeScanner;
import com.google.mlkit.vision.barcode.BarcodeScannerOptions;
import com.google.mlkit.vision.barcode.BarcodeScanning;
import com.google.mlkit.vision.common.InputImage;
import com.philips.dreammapper.registration.view.BarcodeCameraScannerFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class CameraSetupCallback extends Lambda<Unit> implements Function1<Boolean, Unit> {
    public final BarcodeCameraScannerFragment $fragment;

    public CameraSetupCallback(BarcodeCameraScannerFragment barcodeCameraScannerFragment) {
        super(1);
        this.$fragment = barcodeCameraScannerFragment;
    }

    @Override
    public Unit invoke(Boolean obj) {
        if (obj) {
            BarcodeCameraScannerFragment barcodeCameraScannerFragment = this.$fragment;
            ProcessCameraProvider processCameraProvider = barcodeCameraScannerFragment.cameraProvider;
            // Without a provider the preview step is skipped, and the analysis step below is
            // skipped for the same reason.
            if (processCameraProvider != null) {
                Preview preview = barcodeCameraScannerFragment.preview;
                if (preview != null) {
                    // The preview is detached from the provider before its surface is set and it
                    // is bound again below.
                    processCameraProvider.unbind(preview);
                    PreviewView previewView = barcodeCameraScannerFragment.previewView;
                    // previewView must already be set on the fragment; if not, the else branch
                    // throws.
                    if (previewView != null) {
                        preview.setSurfaceProvider(previewView.getSurfaceProvider());
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("previewView");
                        throw null;
                    }
                }
                try {
                    ProcessCameraProvider processCameraProvider2 = barcodeCameraScannerFragment.cameraProvider;
                    Intrinsics.checkNotNull(processCameraProvider2);
                    CameraSelector cameraSelector = barcodeCameraScannerFragment.cameraSelector;
                    Intrinsics.checkNotNull(cameraSelector);
                    // The returned camera is kept on the fragment. A binding failure is only
                    // logged, leaving camera as it was, and the flow continues to the analyzer.
                    barcodeCameraScannerFragment.camera = processCameraProvider2.bindToLifecycle(barcodeCameraScannerFragment, cameraSelector, barcodeCameraScannerFragment.preview);
                } catch (Exception e) {
                    Log.e("BarcodeCameraScannerFragment", "Exception", e);
                }
            }
            BarcodeCameraScannerFragment barcodeCameraScannerFragment2 = this.$fragment;
            // The scanner's format flags: Code 128 (1), Data Matrix (16) and Code 39 (2).
            int[] formats = {16, 2};
            int formatFlags = 1;
            // With the base flag 1 and the two extra flags, the mask is 1 | 16 | 2 = 19, which
            // limits detection to those three formats.
            for (int i = 0; i < 2; i++) {
                formatFlags |= formats[i];
            }
            BarcodeScanner barcodeScanner = BarcodeScanning.getClient(new BarcodeScannerOptions.Builder().setBarcodeFormats(formatFlags).build());
            if (barcodeCameraScannerFragment2.cameraProvider != null) {
                // The executor is created on each call and is only shut down when the fragment is
                // destroyed.
                ExecutorService newSingleThreadExecutor = Executors.newSingleThreadExecutor();
                ImageAnalysis imageAnalysis = barcodeCameraScannerFragment2.imageAnalysis;
                // The observer captures this call's imageAnalysis and executor, so on ON_DESTROY
                // it stops frame delivery and ends that thread.
                barcodeCameraScannerFragment2.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
                    if (event == Lifecycle.Event.ON_DESTROY) {
                        if (imageAnalysis != null) {
                            imageAnalysis.clearAnalyzer();
                        }
                        newSingleThreadExecutor.shutdown();
                    }
                });
                if (imageAnalysis != null) {
                    ProcessCameraProvider processCameraProvider3 = barcodeCameraScannerFragment2.cameraProvider;
                    if (processCameraProvider3 != null) {
                        processCameraProvider3.unbind(imageAnalysis);
                    }
                    // Each frame goes to the scanner and is closed once the scan completes; the
                    // first code read is the device's serial number.
                    imageAnalysis.setAnalyzer(newSingleThreadExecutor, imageProxy -> {
                        android.media.Image image = imageProxy.getImage();
                        // A frame without a media image is closed right away so the next frame can
                        // be delivered.
                        if (image == null) {
                            imageProxy.close();
                            return;
                        }
                        // The frame's rotation is passed along so the scanner reads the image in
                        // its upright orientation. The complete listener closes the proxy after
                        // either success or failure, so every frame is released.
                        barcodeScanner.process(InputImage.fromMediaImage(image, imageProxy.getImageInfo().getRotationDegrees()))
                                .addOnSuccessListener(barcodes -> {
                                    if (!barcodes.isEmpty()) {
                                        // The scanner is closed on the first non-empty result,
                                        // before the raw value is handed to the fragment; a null
                                        // raw value arrives as the text "null".
                                        barcodeScanner.close();
                                        barcodeCameraScannerFragment2.onSerialNumberScanned(String.valueOf(barcodes.get(0).getRawValue()));
                                    }
                                })
                                .addOnCompleteListener(task -> imageProxy.close());
                    });
                }
                try {
                    ProcessCameraProvider processCameraProvider4 = barcodeCameraScannerFragment2.cameraProvider;
                    Intrinsics.checkNotNull(processCameraProvider4);
                    CameraSelector cameraSelector2 = barcodeCameraScannerFragment2.cameraSelector;
                    Intrinsics.checkNotNull(cameraSelector2);
                    // Only IllegalStateException and IllegalArgumentException are caught here; any
                    // other exception from binding escapes.
                    processCameraProvider4.bindToLifecycle(barcodeCameraScannerFragment2, cameraSelector2, barcodeCameraScannerFragment2.imageAnalysis);
                } catch (IllegalStateException | IllegalArgumentException e2) {
                    Log.e("BarcodeCameraScannerFragment", "Exception", e2);
                }
            }
        } else {
            // Permission denied: the scanner screen is popped off the back stack.
            NavHostFragment.findNavController(this.$fragment).popBackStack();
        }
        return Unit.INSTANCE;
    }
}
