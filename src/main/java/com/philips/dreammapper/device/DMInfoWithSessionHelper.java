/*
 * Lazily created, process-wide holder for the last known highest session id; it stays -1 until
 * DMInfoMaxSessionRequestManager records a fetched value, and returns to -1 after a failed fetch
 * or a negative id.
 */
package com.philips.dreammapper.device;

import unnamed.Logger;

public class DMInfoWithSessionHelper {
    private static final String TAG = "DMInfoWithSessionHelper";

    private int maxSessionId = -1;

    private static DMInfoWithSessionHelper mInstance = null;

    private DMInfoWithSessionHelper() {
    }

    public static DMInfoWithSessionHelper getInstance() {
        if (mInstance == null) {
            mInstance = new DMInfoWithSessionHelper();
        }
        return mInstance;
    }

    public int getMaxSessionId() {
        Logger.debug(TAG, "In getMaxSessionId ==>" + maxSessionId);
        return maxSessionId;
    }

    /**
     * Package-private, so only classes in this package can change the value; each change is
     * logged.
     */
    void setMaxSessionId(int maxSessionId) {
        Logger.debug(TAG, "In setMaxSessionId ==>" + maxSessionId);
        this.maxSessionId = maxSessionId;
    }

}
