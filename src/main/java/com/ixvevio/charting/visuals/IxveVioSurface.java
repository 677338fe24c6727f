package com.ixvevio.charting.visuals;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.ixvevio.core.cpp.IxveVioCoreNativeJNI;

import app.watermark.NativeLibraries;

/**
 * The chart engine's surface view (written from its callers: the application sets the runtime
 * licence key through it, the chart layouts hold it). Loading it loads the engine's native library.
 */
public class IxveVioSurface extends FrameLayout {

    static {
        NativeLibraries.loadLibraryOnce("ixveviocore");
    }

    public IxveVioSurface(Context context) {
        super(context);
    }

    public IxveVioSurface(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Hands the key to the native licence check; true when it takes it.
     */
    public static boolean setRuntimeLicenseKey(String key) {
        return IxveVioCoreNativeJNI.NativeCredentials_setRuntimeLicenseKeyW(key);
    }
}
