/*
 * Models the outcome of a Bluetooth setup as one of two value subclasses of an abstract base: a
 * success holding the BaseDeviceConnection, and a failure holding the connection plus an integer
 * error code. Equality is by content within each subclass, and a success and a failure never
 * compare equal, even for the same connection. toString builds a readable form with StringBuilder.
 */
package app.sync;

import app.bluetooth.BaseDeviceConnection;

import kotlin.jvm.internal.Intrinsics;

public abstract class BluetoothSetupStatus {

    public BluetoothSetupStatus() {
    }

    public static final class BluetoothSetupSuccessStatus extends BluetoothSetupStatus {

        public BluetoothSetupSuccessStatus(BaseDeviceConnection btDevice) {

            this.btDevice = btDevice;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof BluetoothSetupSuccessStatus)) return false;
            BluetoothSetupSuccessStatus t = (BluetoothSetupSuccessStatus) o;
            return Intrinsics.areEqual(this.btDevice, t.btDevice);
        }

        @Override
        public int hashCode() {
            // Requires a non-null btDevice; a null connection throws NullPointerException here.
            return btDevice.hashCode();
        }

        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("BluetoothSetupSuccessStatus(btDevice=");
            sb.append(this.btDevice);
            sb.append(')');
            return sb.toString();
        }

        public BaseDeviceConnection btDevice;
    }

    public static final class BluetoothSetupFailureStatus extends BluetoothSetupStatus {

        public BluetoothSetupFailureStatus(BaseDeviceConnection btDevice, int errorCode) {

            this.btDevice = btDevice;
            this.errorCode = errorCode;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof BluetoothSetupFailureStatus)) return false;
            BluetoothSetupFailureStatus t = (BluetoothSetupFailureStatus) o;
            return Intrinsics.areEqual(this.btDevice, t.btDevice ) && this.errorCode == t.errorCode;
        }

        @Override
        public int hashCode() {
            // A null connection hashes as 0, so a failure with no connection and code 7 yields 7,
            // while a connection with hash h and code 7 yields 31h + 7.
            return (btDevice == null ? 0 : btDevice.hashCode()) * 31 + Integer.hashCode(errorCode);
        }

        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("BluetoothSetupFailureStatus(btDevice=");
            sb.append(this.btDevice);
            sb.append(", errorCode=");
            sb.append(this.errorCode);
            sb.append(')');
            // For example, a failure with error code 3 prints as
            // BluetoothSetupFailureStatus(btDevice=..., errorCode=3).
            return sb.toString();
        }

        public BaseDeviceConnection btDevice;
        public int errorCode;
    }
}
