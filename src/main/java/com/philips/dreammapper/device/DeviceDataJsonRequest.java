/*
 * JSON body for one device data upload: the device's firmware, model and serial identifiers, plus
 * the block's base64 wrapper under LogData.
 */
package com.philips.dreammapper.device;

import com.google.gson.annotations.SerializedName;

public class DeviceDataJsonRequest {
    @SerializedName("FirmwareVersion")
    public String firmwareVersion;

    @SerializedName("ModelNumber")
    public String modelNumber;

    @SerializedName("SerialNumber")
    public String serialNumber;

    @SerializedName("LogData")
    public PcmBase64Json data;
}
