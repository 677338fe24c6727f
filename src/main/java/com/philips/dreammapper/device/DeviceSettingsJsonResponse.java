/*
 * Gson model of the device-settings reply. DeviceGetPrescriptionManager turns each packet's id,
 * IsGet flag and Base64 data into one DeviceSetting, and never reads the status field.
 */
package com.philips.dreammapper.device;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class DeviceSettingsJsonResponse {

    public class DeviceSettingsPacket {
        @SerializedName("Id")
        public String id;

        @SerializedName("IsGet")
        public boolean retrieve;

        @SerializedName("Status")
        public String status;

        @SerializedName("Data")
        public PcmBase64Json data;
    }

    @SerializedName("Packets")
    public List<DeviceSettingsPacket> packets;
}
