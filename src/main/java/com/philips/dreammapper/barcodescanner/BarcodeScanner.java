/*
 * Activity that scans a barcode or QR code with the camera and returns the decoded text to its
 * caller. onCreate builds a detector for all formats and a camera source fed by it. Surface
 * callbacks start and stop the camera with the preview surface, and onPause and onResume do the
 * same across pauses. The first non-empty detection beeps, cleans the text and finishes with
 * RESULT_OK. A button toggles the torch.
 */
package com.philips.dreammapper.barcodescanner;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.hardware.Camera;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.ImageButton;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.barcode.Barcode;
import com.google.android.gms.vision.barcode.BarcodeDetector;
import com.philips.sleepmapper.root.R;

import java.io.IOException;

import unnamed.Logger;

public class BarcodeScanner extends AppCompatActivity {

    public static final String TAG = "BarcodeScanner";
    private SurfaceView mSurfaceView;
    private BarcodeDetector mBarcodeDetector;
    private CameraSource mCameraSource;
    private ToneGenerator mToneGen;
    /**
     * Torch state flipped by the flash button; it starts false, so the first tap turns the torch
     * on.
     */
    private boolean flashEnabled;

    /**
     * This builds a fresh detector, camera source and surface callback. It is called once from
     * onCreate; onResume restarts the existing camera source.
     */
    private void initialiseDetectorsAndSources() {
        mBarcodeDetector = new BarcodeDetector.Builder(this)
                .setBarcodeFormats(Barcode.ALL_FORMATS)
                .build();

        mCameraSource = new CameraSource.Builder(BarcodeScanner.this,
                mBarcodeDetector)
                .setRequestedPreviewSize(1920, 1080)
                .setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO)
                .build();

        mSurfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            @SuppressLint("MissingPermission")
            public void surfaceCreated(SurfaceHolder holder) {
                try {
                    // On first launch the surface is not valid during onResume, so this callback
                    // is what starts the camera.
                    mCameraSource.start(mSurfaceView.getHolder());
                } catch (IOException ie) {
                    Logger.d("SM-Detail", "Camera io exception");
                }
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                mCameraSource.stop();
            }
        });

        mBarcodeDetector.setProcessor(new Detector.Processor<Barcode>() {
            @Override
            public void release() {

            }

            @Override
            public void receiveDetections(Detector.Detections<Barcode> detections) {
                final SparseArray<Barcode> barcodes = detections.getDetectedItems();
                // Frames with no detections are ignored; when several items are found only the
                // first one is used.
                if (barcodes.size() != 0) {
                    mToneGen.startTone(44, 150);
                    if (!TextUtils.isEmpty(barcodes.valueAt(0).h)) {
                        Intent intent = new Intent();
                        String stringForParsing = barcodes.valueAt(0).h.trim();
                        // A value of 13 characters or fewer is returned just trimmed; a
                        // 20-character one goes through DSNUtils.getValidDSN first.
                        if (stringForParsing.length() > 13) {
                            stringForParsing = DSNUtils.getValidDSN(stringForParsing);
                        }
                        Logger.d(TAG, "DSN extracted from barcode / QR Code : " + stringForParsing);
                        // The caller reads the text under the "result" key of the returned intent.
                        intent.putExtra("result", stringForParsing);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.scanner_activity);

        // Created before initialiseDetectorsAndSources because the detection processor uses it to
        // beep; it is released in onDestroy.
        mToneGen = new ToneGenerator(AudioManager.STREAM_MUSIC, ToneGenerator.MAX_VOLUME);

        mSurfaceView = (SurfaceView) findViewById(R.id.surface_view);

        // Needs mSurfaceView to be set first, because it registers the surface callback on that
        // view's holder.
        initialiseDetectorsAndSources();

        ImageButton flash = (ImageButton) findViewById(R.id.btn_flash);
        flash.setOnClickListener(v -> {
            flashEnabled = !flashEnabled;
            Logger.d(TAG, "flashEnabled ---->" + flashEnabled);
            // The icon shows what the next tap will do: the off icon is shown while the torch is
            // on.
            flash.setImageResource(flashEnabled ?
                    R.drawable.ic_flash_off : R.drawable.ic_flash_on);
            mCameraSource.setFlashMode(
                    flashEnabled ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF);
        });

    }

    @Override
    protected void onPause() {
        super.onPause();
        // The camera is stopped while paused. onResume restarts this source if the surface is
        // still there.
        mCameraSource.stop();
    }

    @Override
    @SuppressLint("MissingPermission")
    protected void onResume() {
        super.onResume();
        SurfaceHolder holder = mSurfaceView.getHolder();
        // If the surface is not ready yet, surfaceCreated starts the camera instead.
        if (holder.getSurface() != null && holder.getSurface().isValid()) {
            try {
                mCameraSource.start(holder);
            } catch (IOException ie) {
                Logger.d("SM-Detail", "Camera io exception");
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the detector and the tone generator; the camera source was already stopped in
        // onPause.
        mBarcodeDetector.release();
        mToneGen.release();
    }
}
