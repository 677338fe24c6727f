/*
 * Defines the events a Bluetooth connection flow reports, as small value types sharing this marker
 * interface. Scanned, connected and disconnected events each carry a BaseDeviceConnection; the
 * failure event adds an integer error code. Each type compares by content with null-safe
 * Intrinsics.areEqual, so two events of the same class for the same connection are equal, while
 * events of different classes never are. SyncState also implements this interface, so a consumer
 * of BluetoothEvent can receive sync states too.
 */
package app.sync;

import app.bluetooth.BaseDeviceConnection;

import kotlin.jvm.internal.Intrinsics;

/**
 * Bluetooth events reported for a device connection.
 */
public interface BluetoothEvent{

    final class DeviceScannedEvent implements BluetoothEvent {

        public DeviceScannedEvent(BaseDeviceConnection connection) {

            this.btDevice = connection;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof DeviceScannedEvent)) return false;
            DeviceScannedEvent t = (DeviceScannedEvent) o;
            return Intrinsics.areEqual(this.btDevice, t.btDevice);
        }

        @Override
        public int hashCode() {
            // Requires a non-null btDevice; a null connection throws NullPointerException here.
            return btDevice.hashCode();
        }

        @Override
        public String toString() {
            return "DeviceScanned(btDevice=" + this.btDevice + ')';
        }


        /**
         * Public and mutable: changing it after the event is used as a hash key changes its hash
         * code.
         */
        public BaseDeviceConnection btDevice;
    }

    final class DeviceConnectedEvent implements BluetoothEvent {

        public DeviceConnectedEvent(BaseDeviceConnection btDevice) {

            this.btDevice = btDevice;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof DeviceConnectedEvent)) return false;
            DeviceConnectedEvent t = (DeviceConnectedEvent) o;
            return Intrinsics.areEqual(this.btDevice, t.btDevice);
        }

        @Override
        public int hashCode() {
            return btDevice.hashCode();
        }

        @Override
        public String toString() {
            return "DeviceConnected(btDevice=" + this.btDevice + ')';
        }

        public BaseDeviceConnection btDevice;
    }

    final class DeviceDisconnectedEvent implements BluetoothEvent {

        public DeviceDisconnectedEvent(BaseDeviceConnection btDevice) {

            this.btDevice = btDevice;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof DeviceDisconnectedEvent)) return false;
            DeviceDisconnectedEvent t = (DeviceDisconnectedEvent) o;
            return Intrinsics.areEqual(this.btDevice, t.btDevice);
        }

        @Override
        public int hashCode() {
            return btDevice.hashCode();
        }

        @Override
        public String toString() {
            return "DeviceDisconnected(btDevice=" + this.btDevice + ')';
        }

        public BaseDeviceConnection btDevice;
    }

    final class DeviceConnectionFailEvent implements BluetoothEvent {

        public DeviceConnectionFailEvent(BaseDeviceConnection btDevice, int errorType) {

            this.btDevice = btDevice;
            this.errorCode = errorType;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof DeviceConnectionFailEvent)) return false;
            DeviceConnectionFailEvent t = (DeviceConnectionFailEvent) o;
            // Both the connection and the error code must match, so the same device with codes 1
            // and 2 gives unequal events.
            return Intrinsics.areEqual(this.btDevice, t.btDevice) && this.errorCode == t.errorCode;
        }

        @Override
        public int hashCode() {
            // A null device counts as 0. With errorCode 5 the hash is 0 * 31 + 5 = 5, and with a
            // device hash h and errorCode 2 it is 31h + 2.
            return (btDevice == null ? 0 : btDevice.hashCode()) * 31 + Integer.hashCode(this.errorCode);
        }

        @Override
        public String toString() {
            return "DeviceConnectionFail(btDevice=" + this.btDevice + ", errorCode=" + this.errorCode + ')';
        }

        public BaseDeviceConnection btDevice;
        public int errorCode;

    }
}
