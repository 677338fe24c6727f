/*
 * Holds the single connector and its Bluetooth controller, starts scans, and turns a found device
 * plus its ConnectionSettings into a ConnectionRequest for the controller. getInstance must
 * succeed before connect is called, because it sets the static controller. destroy clears both,
 * and the next getInstance builds them again.
 */
package app.bluetooth;

import android.content.Context;

import app.permissions.PermissionCallback;

import java.util.List;
import java.util.Objects;

public class DeviceConnector 
{
    public static DeviceConnector instance;
    /**
     * The device from the last connect call; disconnect sets it back to null.
     */
    public BaseDeviceConnection device;
    public PermissionCallback listener;
    public static BluetoothController bluetoothSdk;

    public void connect(Context context, BaseDeviceConnection connectResult, ConnectionSettings config, PermissionCallback listener) 
    {
        connectResult.getName();
        Objects.toString(connectResult.getAddress());
        Objects.requireNonNull(config);
        this.device = connectResult;
        this.listener = listener;
        ConnectResultHandler resultHandler = new ConnectResultHandler(this, listener);
        BluetoothController controller = bluetoothSdk;
        int type = config.type;
        ConnectionRequest.Builder requestBuilder = new ConnectionRequest.Builder(type, connectResult, null);
        requestBuilder.timeoutMillis = config.timeoutMs;
        List<String> filters = config.filters;
        // Address filters take precedence over the UUID except for type 3: type 1 with filters
        // uses the addresses and retry count 256, while type 3 with filters uses deviceName.
        if (filters != null && config.type != 3) 
        {
            // Set the list of addresses and retry count for the request.
            requestBuilder.addresses = filters;
            requestBuilder.retryCount = 256;
        } 
        else 
        {
            String deviceName = config.deviceName;
            if (deviceName != null) 
            {
                // Set the service UUID if one is provided.
                requestBuilder.uuid = BleUuids.parseUuid(deviceName);
            }
        }
        ConnectionRequest request = new ConnectionRequest(requestBuilder, null);
        // Throws NullPointerException when getInstance never succeeded or destroy has run.
        Objects.requireNonNull(controller);
        // The controller reports back through resultHandler, which forwards to listener.
        BluetoothController.state.connect(context, request, resultHandler);
    }

    /**
     * Null when the phone has no Bluetooth adapter.
     */
    public static synchronized DeviceConnector getInstance(Context context)
    {
        if (instance == null) {
            BluetoothController controller = BluetoothController.getInstance(context);
            if (controller == null) {
                return null;
            }
            bluetoothSdk = controller;
            instance = new DeviceConnector();
        }
        return instance;
    }

    public static synchronized void destroy()
    {
        instance = null;
        bluetoothSdk = null;
    }

    /**
     * Starts a scan whose results reach the scan callback, which connects the device it looks for.
     */
    public void scan(Context context, BluetoothEnabler scanCallback)
    {
        // The scan is configured only by the type from the callback's settings.
        BluetoothController.state.startScan(context, app.bluetooth.ScanConfig.builder(scanCallback.config.type).build(), scanCallback);
    }

    public void disconnect() 
    {
        device = null;
    }
}
