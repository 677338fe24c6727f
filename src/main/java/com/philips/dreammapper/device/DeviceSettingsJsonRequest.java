/*
 * Gson body for pulling device settings. DeviceGetPrescriptionManager fills it from the current
 * device and serializes it, and the SerializedName values give the server's keys.
 */
package com.philips.dreammapper.device;

import com.google.gson.annotations.SerializedName;

public class DeviceSettingsJsonRequest {

    @SerializedName("DataFormat")
    public String dataFormat;

    /**
     * Carries the device's data-format version bytes as Base64 text.
     */
    @SerializedName("DataFormatVersions")
    public PcmBase64Json dataFormatVersions;

    @SerializedName("ModelNumber")
    public String modelNumber;

    @SerializedName("RaspProductID")
    public String raspProductId;

    @SerializedName("SerialNumber")
    public String serialNumber;
}
