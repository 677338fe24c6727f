package com.philips.dreammapper.barcodescanner;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.philips.sleepmapper.root.R;

import java.util.Iterator;

import net.sourceforge.zbar.Config;
import net.sourceforge.zbar.Image;
import net.sourceforge.zbar.ImageScanner;
import net.sourceforge.zbar.Symbol;
import net.sourceforge.zbar.SymbolSet;

import unnamed.AppLogger;

/**
 * Demo class for scanner view for scanner view integration.
 * 
 */

public class ScannerView extends LinearLayout implements View.OnClickListener,
		ScanCaptureCallback {

	/** Uses for initializing the view. */
	private static final int LAYOUT_ID = R.layout.scan_view;

	/** Holder for the camera view (and associated cross hair). */
	private FrameLayout mCameraHolder;

	/** Camera view for display. */
	private CameraSurfaceView mCameraView;

	/** Displays the cross hair over the camera view. */
	private ImageView mAutoFocusView;

	/** Used for performing the barcode scanning operation. */
	private ImageScanner mBarcodeScanner = null;

	/** Reference to the activity hosting this view. */
	private Context mContext;

	private static final int AUTO_FOCUS_CROSS_HAIR_ID = R.id.autofocusCrossHair;

	private static final int CAMERA_HOLDER_ID = R.id.cameraHolder;

	static {
		// Loaded once when the class is initialized, before any constructor creates an
		// ImageScanner.
		System.loadLibrary("iconv");
	}
	
	/** Constructor. */
	public ScannerView(final Context context) {
		this(context, null);
	}

	/** Constructor. */
	public ScannerView(final Context context, final AttributeSet attrs) {
		this(context, attrs, -1);
	}

	/** Constructor. */
	public ScannerView(final Context context, final AttributeSet attrs,
			final int defStyle) {
		super(context, attrs, defStyle);
		initializeUI(context);
	}

	/**
	 * Initialize the view with given resources and set the required properties.
	 */
	@SuppressWarnings("deprecation")
	public void initializeView(final Object getRawResults) {

		// setActivity must be called first. The context is cast to Activity later to return the
		// scan result.
		if (mContext == null) {
			throw new NullPointerException(
					"Call set Activity before initializing the view");
		}

		// Each call creates a new camera view, and that view opens the camera in its constructor.
		// Any previous view should be removed with suspendView first.
		mCameraView = new CameraSurfaceView(getContext());
		final int width = getContext().getResources().getDisplayMetrics().widthPixels;
		final int height = getContext().getResources().getDisplayMetrics().heightPixels;

		// The focus rect spans the whole display in pixels. It is set only when the cross-hair
		// view exists, and without it every frame is ignored.
		final Rect focusRect = new Rect(0, 0, width, height);
		if (mAutoFocusView != null) {
			mCameraView.setAutoFocusRect(focusRect);
		}
		mCameraView.setQrScanCaptureCallBack(this);
		mCameraHolder.addView(mCameraView, 0); //Index is set to zero, so it comes down from header layout and goes under cross hair like a background layer.
	}

	/**
	 * Release the barcode scanner view.
	 */
	public void suspendView() {
		mCameraHolder.removeView(mCameraView);
		mCameraView = null;
	}

	/**
	 * Scans the captured image; on the first symbol with data, returns it to
	 * the hosting activity as its result and finishes the activity.
	 */
	@Override
	public boolean onImageCapture(final Image barCode) {
		boolean scanComplete = false;
		// A result of 0 means no symbol was found in the frame.
		final int result = mBarcodeScanner.scanImage(barCode);

		if (result != 0) {
			final SymbolSet syms = mBarcodeScanner.getResults();
			final Iterator<Symbol> iterator = syms.iterator();
			while (iterator.hasNext()) {
				final Symbol sym = iterator.next();
				final String stringOfSrcData = sym.getData();

				if (stringOfSrcData != null) { // In Case if it does not get the required serial number, do not go back to activity.
					// The first symbol with data ends the scan. Returning true makes the camera
					// view release the camera.
					scanComplete = true;
					Intent intent = new Intent();
					intent.putExtra("result", stringOfSrcData);
					((Activity)mContext).setResult(Activity.RESULT_OK,intent);
					((Activity) mContext).finish();
					break;
				} else {
					AppLogger.error("SM-Detail","Error while scanning Barcode");
				}
			}
		}
		return scanComplete;
	}

	/**
	 * Create the UI required for rendering the view on screen
	 */
	private void initializeUI(Context context) {
		LayoutInflater.from(context).inflate(LAYOUT_ID, this, true);
		mCameraHolder = (FrameLayout) findViewById(CAMERA_HOLDER_ID);
		mAutoFocusView = (ImageView) findViewById(AUTO_FOCUS_CROSS_HAIR_ID);

		mBarcodeScanner = new ImageScanner();
		// The same density value is used on both axes.
		mBarcodeScanner.setConfig(0, Config.X_DENSITY, 3);
		mBarcodeScanner.setConfig(0, Config.Y_DENSITY, 3);
	}

	/**
	 * Set the context to support the scan view
	 */
	public void setActivity(Context context) {
		this.mContext = context;
	}

	public void rescan(View view) {
		// The current camera view is removed before a new one is created, so only one view is
		// attached.
		suspendView();
		initializeView(null);
	}

	@Override
	public void onClick(View view) {
		rescan(view);

	}
}
