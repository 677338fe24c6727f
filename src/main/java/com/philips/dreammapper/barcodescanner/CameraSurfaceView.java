package com.philips.dreammapper.barcodescanner;

import android.content.Context;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Handler;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.IOException;
import java.util.List;

import net.sourceforge.zbar.Image;

import unnamed.AppLogger;

public class CameraSurfaceView extends SurfaceView implements
		Camera.AutoFocusCallback, Camera.PreviewCallback,
		SurfaceHolder.Callback {

	/**
	 * Allows communication with the Camera surface view.
	 */
	private ScanCaptureCallback mListener;

	/**
	 * Contains the rectangular boundary for which the barcode has to be scanned.
	 */
	private Rect mFocusRect;

	/**
	 * Used to initialize the camera.
	 */
	Camera mCamera;

	/**
	 * Holds all the sizes that the camera can support
	 */
	private List<Camera.Size> mSupportedPreviewSizes = null;

	/**
	 * Preview size which is supported by the device
	 */
	private Camera.Size mCameraPreviewSize;

	private final SurfaceHolder mHolder;
	
	/**
	 * Indicates whether the camera has been initialized or not.
	 */
	volatile boolean mInitialized = false;

	/** Opens the camera and registers for surface callbacks. */
	public CameraSurfaceView(final Context context) {
		super(context);
		// openCamera returns null when no camera could be opened. In that case
		// mSupportedPreviewSizes stays null, so onMeasure never picks a preview size.
		mCamera = openCamera();
		if (mCamera != null) {
			mSupportedPreviewSizes = mCamera.getParameters()
					.getSupportedPreviewSizes();
		}
		mHolder = getHolder();
		mHolder.addCallback(this);
		mHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
	}

	public void setAutoFocusRect(final Rect focusRect) {
		this.mFocusRect = focusRect;
	}

	/** Sets the QR capture callback. */
	public void setQrScanCaptureCallBack(
			final ScanCaptureCallback scanCaptureCallbackListener) {
		this.mListener = scanCaptureCallbackListener;
	}

	/**
	 * Initialize the camera with the available resources.
	 */
	public void ReInitializeView() {
		this.releaseCamera();
		mCamera = openCamera();
		mHolder.addCallback(this);
		this.initializeCamera();
	}

	/**
	 *  Create the surface and pass camera for generating preview through surface .
	 */
	@Override
	public void surfaceCreated(final SurfaceHolder holder) {
		try {
			if (mCamera != null) {
				mCamera.setPreviewDisplay(holder);
			}
		} catch (IOException exception) {
			AppLogger.error("SM-Detail", exception.getMessage());
		}
	}

	/**
	 * Set the camera parameters and rotate the screen according to the
	 * available screen orientation.
	 */
	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int w, int h) {
		// Make sure the SurfaceView is available.
		if (mHolder.getSurface() == null) {
			return;
		}

		if (mCamera == null) {
			return;
		}

		final Camera.Parameters parameters = mCamera.getParameters();

		//Make the changes to display preview properly for both auto rotate screen on and off.
		if (getDisplay().getRotation() == Surface.ROTATION_0) { // mobile is in portrait mode. Rotation of camera is required, width is lesser than height.
			parameters.setPreviewSize(h, w); // W and H are swapped for Portrait mode.
			mCamera.setDisplayOrientation(90);
		}
		if (getDisplay().getRotation() == Surface.ROTATION_90) { // Landscape, width is greater than height.
			parameters.setPreviewSize(w, h);
		}
		if (getDisplay().getRotation() == Surface.ROTATION_180) { // Mobile UI is in reverse portrait mode.
			parameters.setPreviewSize(h, w); // W and H are swapped for Portrait mode.
		}
		if (getDisplay().getRotation() == Surface.ROTATION_270) { // Reverse landscape mode.
			parameters.setPreviewSize(w, h);
			// ROTATION_90 and ROTATION_180 leave the display orientation at whatever was last set.
			mCamera.setDisplayOrientation(180);
		}

		try {
			if (mCamera != null) {
				// The preview is stopped before initializeCamera resets parameters and restarts
				// it. A failure here is only logged, so the restart is still attempted.
				mCamera.stopPreview();
			}
		} catch (Exception e) {
			AppLogger.error("SM-Detail", e.getMessage());
		}
		initializeCamera();
	}

	/**
	 * Release the camera resources
	 */
	@Override
	public void surfaceDestroyed(final SurfaceHolder holder) {
		releaseCamera();
	}

	/**
	 * It is invoked every time camera is focused
	 */
	@Override
	public void onAutoFocus(final boolean success, final Camera camera) {
		// Focus is requested again 1500 ms after every focus result, successful or not, which
		// keeps focus running in a loop. The check inside the runnable ends the loop once the
		// camera is released.
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				// Reset the auto focus to scan a new Barcode
				if (mCamera != null && mInitialized == true) {
					// Forces the camera to focus again
					mCamera.autoFocus(CameraSurfaceView.this);
				}
			}
		}, 1500);
	}

	/**
	 * Wraps each preview frame in an image and hands it to the listener;
	 * releases the camera once the listener reports a successful scan.
	 */
	@Override
	public void onPreviewFrame(final byte[] data, final Camera camera) {
		// Frames are ignored until a focus rect is set. The rect's bounds are not used.
		// mCameraPreviewSize comes from onMeasure and must be set by the time frames arrive.
		if (mFocusRect != null) {
			Image barCode = new Image(mCameraPreviewSize.width,
					mCameraPreviewSize.height, "Y800");
			barCode.setData(data);

			if (mListener != null) {
				// A true return means a code was read. Releasing the camera stops further frames.
				if (mListener.onImageCapture(barCode)) {
					releaseCamera();
				}
			}
		}
	}

	/* (non-Javadoc)
	 * Measure the view dimensions according to the preview size
	 * @see android.view.View#onMeasure(int, int)
	 */
	@Override
	protected void onMeasure(final int widthMeasureSpec,
			final int heightMeasureSpec) {
		final int width = resolveSize(getSuggestedMinimumWidth(),
				widthMeasureSpec);
		final int height = resolveSize(getSuggestedMinimumHeight(),
				heightMeasureSpec);
		setMeasuredDimension(width, height);
		// get the optimal preview size
		if (mCamera != null && mSupportedPreviewSizes != null) {
			// The preview size follows the measured view size. initializeCamera applies it when
			// the preview is next started.
			mCameraPreviewSize = getOptimalPreviewSize(mSupportedPreviewSizes,
					width, height);
		}
	}

	/**
	 * Create an empty resource to use the camera, to which the camera preview
	 * can be drawn.
	 */
	private void initializeCamera() {
		if (mCamera != null) {
			try {
				final Camera.Parameters parameters = mCamera.getParameters();
				if (mCameraPreviewSize != null) {
					parameters.setPreviewSize(mCameraPreviewSize.width,
							mCameraPreviewSize.height);
				}
				mCamera.setParameters(parameters);
				// Set the camera preview display
				mCamera.setPreviewDisplay(mHolder);
				// Enable preview frame callback
				mCamera.setPreviewCallback(CameraSurfaceView.this);
				// Start the camera
				mCamera.startPreview();
				// Enable auto Focus
				mCamera.autoFocus(CameraSurfaceView.this);
				// Set only after preview and autofocus have started; the refocus loop depends on
				// it.
				mInitialized = true;
			} catch (final IOException ex) {
				AppLogger.error("SM-Detail", ex.getMessage());
			}
		}

	}

	/**
	 * Release the camera resource.
	 */
	private void releaseCamera() {
		// Cleared first, so a pending refocus runnable does not touch the camera.
		mInitialized = false;
		if (mCamera != null) {
			mHolder.removeCallback(CameraSurfaceView.this);
			// Release all callbacks
			mCamera.autoFocus(null);
			mCamera.cancelAutoFocus();
			mCamera.setPreviewCallback(null);
			mCamera.stopPreview();
			mCamera.release();
			// Reset the value
			mCamera = null;
		}
	}

	/**
	 * Determine an optimal preview size from a list of all the supported
	 * preview sizes.
	 */
	private Camera.Size getOptimalPreviewSize(final List<Camera.Size> sizes,
			int w, int h) {
		final double ASPECT_TOLERANCE = 0.1;
		// targetRatio is h/w, while each candidate's ratio is width/height. For a portrait view of
		// 1080x1920 the target is 1920/1080 ≈ 1.78, which matches a 1920x1080 preview size.
		double targetRatio = (double) h / w;

		if (sizes == null) {
			// This is not ideal case but we cannot do anything here.
			return null;
		}

		Camera.Size optimalSize = null;
		double minDiff = Double.MAX_VALUE;

		int targetHeight = h;

		// Try to find an size match the target height.
		for (final Camera.Size size : sizes) {
			double ratio = (double) size.width / size.height;
			// Sizes whose ratio differs by more than 0.1 are skipped. Among the rest, the one
			// whose height is closest to h wins, and the first one wins on ties.
			if (Math.abs(ratio - targetRatio) > ASPECT_TOLERANCE) {
				continue;
			}
			if (Math.abs(size.height - targetHeight) < minDiff) {
				optimalSize = size;
				minDiff = Math.abs(size.height - targetHeight);
			}
		}

		// Cannot find the one match the aspect ratio.
		// Ignore the requirement.
		if (optimalSize == null) {
			// The fallback ignores aspect ratio. It returns null only when sizes is empty.
			minDiff = Double.MAX_VALUE;
			for (final Camera.Size size : sizes) {
				if (Math.abs(size.height - targetHeight) < minDiff) {
					optimalSize = size;
					minDiff = Math.abs(size.height - targetHeight);
				}
			}
		}
		return optimalSize;
	}

	/**
	 * Open a camera
	 */
	private Camera openCamera() {
		Camera camera = null;
		try {
			// Any failure while opening is logged, and null is returned instead of being thrown.
			camera = Camera.open();
			final Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
			Camera.getCameraInfo(0, cameraInfo);
		} catch (final Exception ex) {
			AppLogger.error("SM-Detail", ex.getMessage());
		}
		return camera;
	}
}
