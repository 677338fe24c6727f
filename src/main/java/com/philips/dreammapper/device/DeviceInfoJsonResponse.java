/*
 * Gson model of the device-information reply, with a Primary and a Secondary entry that are each a
 * DeviceInfo. DeviceInfoManager reads both entries field by field into the user's device
 * configuration. The toString methods print both devices on separate lines for logging.
 */
package com.philips.dreammapper.device;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

public class DeviceInfoJsonResponse {

    public DeviceInfo getPrimaryDevice() {
        return primaryDevice;
    }

    public DeviceInfo getSecondaryDevice() {
        return secondaryDevice;
    }

    /**
     * Gson fills this from the JSON key Primary, and a missing key leaves it null.
     */
    @SerializedName("Primary")
    private DeviceInfo primaryDevice;

    @SerializedName("Secondary")
    private DeviceInfo secondaryDevice;

    public void setPrimaryDevice(DeviceInfo primaryDevice) {
        this.primaryDevice = primaryDevice;
    }

    public void setSecondaryDevice(DeviceInfo secondaryDevice) {
        this.secondaryDevice = secondaryDevice;
    }

    /**
     * Missing keys leave the boolean capability flags false and the string fields null.
     */
    public static class DeviceInfo {
        @SerializedName("Family")
        public String family;

        @SerializedName("FeedTag")
        public String feedTag;

        @SerializedName("HasAppleEncryptionChip")
        public boolean hasAppleEncryptionChip;

        @SerializedName("HasBluetooth")
        public boolean hasBluetooth;

        @SerializedName("HasModem")
        public boolean hasModem;

        @SerializedName("IsSuperCompliance")
        public boolean superCompliance;

        @SerializedName("ModelName")
        public String modelName;

        @SerializedName("ModelNumber")
        public String modelNumber;

        @SerializedName("SerialNumber")
        public String serialNumber;

        @SerializedName("BuiltWithWifi")
        public boolean builtWithWifi;

        @SerializedName("IsWifiUpgradable")
        public boolean isWifiUpgradable;


        @NonNull
        @Override
        public String toString() {
            // The leading newline puts each device on its own line when the outer toString embeds
            // it.
            return "\n DeviceInfo{" +
                    "  family='" + family + '\'' +
                    ", feedTag='" + feedTag + '\'' +
                    ", hasAppleEncryptionChip=" + hasAppleEncryptionChip +
                    ", hasBluetooth=" + hasBluetooth +
                    ", hasModem=" + hasModem +
                    ", superCompliance=" + superCompliance +
                    ", modelName='" + modelName + '\'' +
                    ", modelNumber='" + modelNumber + '\'' +
                    ", serialNumber='" + serialNumber + '\'' +
                    ", builtWithWifi=" + builtWithWifi +
                    ", isWifiUpgradable=" + isWifiUpgradable +
                    '}';
        }
    }

    @NonNull
    @Override
    public String toString() {
        // Both devices must be non-null here, since toString is called on each of them directly.
        return "DeviceInfoJsonResponse{" +
                "\n primaryDevice=" + primaryDevice.toString() +
                ",\n secondaryDevice=" + secondaryDevice.toString() +
                '}';
    }
}
