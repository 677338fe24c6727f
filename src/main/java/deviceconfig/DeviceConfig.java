/*
 * Immutable bundle of a device connection with the service and characteristic UUID strings to use
 * on it, filled from a mutable builder whose values are copied at construction.
 */
package deviceconfig;

import app.bluetooth.BaseDeviceConnection;

public class DeviceConfig {
    public final BaseDeviceConnection btDevice;

    public final String characteristicUuid;

    public final String serviceUuid;

    public DeviceConfig(DeviceConfigBuilder deviceConfigBuilder) {
        this.btDevice = deviceConfigBuilder.btDevice;
        this.characteristicUuid = deviceConfigBuilder.characteristicUuid;
        this.serviceUuid = deviceConfigBuilder.serviceUuid;
    }

    public static class DeviceConfigBuilder {
        public final BaseDeviceConnection btDevice;

        public String characteristicUuid;

        public String serviceUuid;

        /**
         * The UUID fields default to empty strings until the caller assigns them, as
         * buildDeviceConfig does.
         */
        public DeviceConfigBuilder(BaseDeviceConnection baseDeviceConnection) {
            this.btDevice = baseDeviceConnection;
            this.serviceUuid = "";
            this.characteristicUuid = "";
        }

    }

}
