/*
 * Holds fixed connection parameters and derives per-device settings from a serial number.
 * classifySerialNumber sorts a serial into type 1, 2 or 3. buildConnectionSettings uses that type
 * to choose between a fixed device name and a service-UUID filter. buildDeviceConfig pairs a
 * connection with fixed service and characteristic UUIDs, and checkBluetoothStatus reports a
 * readiness code.
 */
package callerel;

import android.content.Context;

import app.bluetooth.BaseDeviceConnection;
import app.bluetooth.BluetoothController;
import app.bluetooth.LocationUtil;

import app.bluetooth.ConnectionSettings;


import deviceconfig.DeviceConfig;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public class DeviceProtocol {
    public final Context context;

    public final String prefix;

    public final long timeoutMillis;

    public final short[] codes;

    /**
     * Returns 2 when there is no controller or GPS is off, 1 when both are present but the adapter
     * is disabled, and 3 when the adapter is enabled too.
     */
    public final int checkBluetoothStatus() {
        BluetoothController bluetoothController = BluetoothController.getInstance(context);

        boolean calleRel = false;
        if ((bluetoothController != null && LocationUtil.isGpsEnabled(context))) {
            calleRel = true;
        }

        int i = 2;
        if (calleRel) {
            i = 1;
            if (BluetoothController.adapter.isEnabled()) {
                i = 3;
            }
        }

        return i;
    }

    /**
     * For example, a 14-character serial starting with "D" is type 2 and gets the UUID filter,
     * "X123" is type 3 and gets the fixed name, and an empty serial is type 1 and also gets the
     * filter.
     */
    public final ConnectionSettings buildConnectionSettings(String name) {
        Intrinsics.checkNotNullParameter(name, "serialNumber");
        int serialType = classifySerialNumber(name);
        ConnectionSettings.Builder builder = new ConnectionSettings.Builder(serialType);
        builder.enabled = true;
        builder.timeoutMs = timeoutMillis;
        if (serialType == 3) {
            builder.deviceName = "00001101-0000-1000-8000-00805f9b34fb";
        } else {
            List<String> filters = new ArrayList<>();
            filters.add("22a4e311-a097-4517-9b81-cf32af60b982");
            builder.filters = filters;

        }
        return new ConnectionSettings(builder);
    }

    public final DeviceConfig buildDeviceConfig(BaseDeviceConnection btDevice) {
        Intrinsics.checkNotNullParameter(btDevice, "btDevice");
        // The service UUID here is the same string that buildConnectionSettings uses as its scan
        // filter.
        DeviceConfig.DeviceConfigBuilder builder = new DeviceConfig.DeviceConfigBuilder(btDevice);
        builder.characteristicUuid = "4553867f-f809-49f4-aefc-e190a1f459f3";
        builder.serviceUuid = "22a4e311-a097-4517-9b81-cf32af60b982";

        return new DeviceConfig(builder);
    }


    /**
     * Every instance uses the prefix "D" and a 30000 ms timeout, which goes into each
     * ConnectionSettings.
     */
    public DeviceProtocol(Context context) {
        this.context = context;

        long timeoutMillis2 = 30000;
        this.prefix = "D";
        this.timeoutMillis = timeoutMillis2;
        this.codes = new short[]{0, 13, 32, 43, 44, 152, 153, 154};
    }

    /**
     * An empty string gives 1. Otherwise the serial must start with prefix and be exactly 14
     * characters long to give 2, and anything else gives 3, for example "D123".
     */
    public final int classifySerialNumber(String name) {
        Intrinsics.checkNotNullParameter(name, "serialNumber");
        int type = 1;
        if (name.length() > 0) {
            if (!name.startsWith(prefix)) {
                type = 3;
            } else if (name.length() != 14) {
                type = 3;
            } else {
                type = 2;
            }
        }
        return type;
    }

    /**
     * "D1234567890123" yields "0123"; a string shorter than four characters throws
     * StringIndexOutOfBoundsException.
     */
    public final String lastFourChars(String str) {
        String substring = str.substring(str.length() - 4, str.length());
        Intrinsics.checkNotNullExpressionValue(substring, "substring(...)");
        return substring;
    }
}
