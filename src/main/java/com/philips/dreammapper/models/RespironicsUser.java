/*
 * Plain holder for a user's account, session and mask data, plus a primary and a secondary device
 * configuration.
 */
package com.philips.dreammapper.models;

public class RespironicsUser {

    /**
     * These strings equal ConnectionType's common names, so
     * ConnectionType.getForCommonName(BT_STRING) gives BLUETOOTH. A connectionType holding one of
     * them resolves the same way.
     */
    public static final String BT_STRING = "Bluetooth";
    public static final String BT_OTHER_DEVICE_STRING = "BluetoothOtherDevice";
    public static final String SD_STRING = "SD_string";
    public static final String MODEM_STRING = "MODEM_string";
    public static final String WIFI_STRING = "WIFI";

    public String uuid;
    public String useremail;
    public String password;
    /**
     * Private, so it is reached only through getMask and setMask.
     */
    private String maskType;
    public String sessionKey = "";
    public String sessionKeyId = "";
    public boolean hasSentCountryToServer;

    public String connectionType;

    public boolean firstTimeGoal;
    public boolean loggedIn;

    public DeviceConfigurationState mDeviceConfigState;
    public DeviceConfigurationState mSecondaryDeviceConfigState;

    public String getMask() {
        return this.maskType;
    }

    public void setMask(String maskType) {
        this.maskType = maskType;
    }
}
