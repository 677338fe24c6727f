package com.philips.prbtlib;

import android.util.Log;

/**
 * Stand-in for the maker's Bluetooth library (prbtlib, not served): its debug log, one line under
 * the tag.
 */
public final class PrbtLogger {
    private PrbtLogger() {
    }

    public static void log(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }
}
