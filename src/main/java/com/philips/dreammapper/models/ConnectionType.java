/*
 * Maps stored connection names to constants. getForCommonName scans values() and returns the first
 * name that matches ignoring case, so "bluetooth" gives BLUETOOTH. A null or unmatched name gives
 * null.
 */
package com.philips.dreammapper.models;

public enum ConnectionType {
    BLUETOOTH("Bluetooth"),
    BLUETOOTH_OTHER_DEVICE("BluetoothOtherDevice"),
    SD("SD_string"),
    MODEM("MODEM_string"),
    WIFI("WIFI");

    private final String commonName;

    ConnectionType(final String commonName) {
        this.commonName = commonName;
    }

    public static ConnectionType getForCommonName(final String commonName) {
        if (commonName == null) {
            return null;
        }
        for (final ConnectionType connectionType : ConnectionType.values()) {
            if (commonName.equalsIgnoreCase(connectionType.commonName)) {
                return connectionType;
            }
        }
        return null;
    }
}
