package com.philips.dreammapper.device;

/**
 * Listener for the result of a device data upload.
 */
public interface SetDeviceDataUploadListener {
    /**
     * Called when the device data upload succeeds.
     */
    void SetDeviceDataUploadSuccess();

    /**
     * Called when the upload fails, with that failure's code.
     */
    void SetDeviceDataUploadFailure(int errorCode);
}
