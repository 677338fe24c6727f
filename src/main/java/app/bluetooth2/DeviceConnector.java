package app.bluetooth2;

import android.content.Context;

import app.bluetooth.BaseDeviceConnection;
import app.bluetooth.BluetoothController;
import app.bluetooth.ConnectionRequest;
import app.permissions.PermissionCallback;
import app.analysis.CodecUtils;

import java.util.List;
import java.util.Objects;

public class DeviceConnector 
{
    public static DeviceConnector instance;
    public BaseDeviceConnection device;
    public PermissionCallback listener;
    public static BluetoothController bluetoothSdk;

    public void connect(Context context, BaseDeviceConnection connectResult, ScanConfig config, PermissionCallback listener) 
    {
        connectResult.getName();
        Objects.toString(connectResult.address);
        // A null config throws here, before device and listener are stored.
        Objects.requireNonNull(config);
        this.device = connectResult;
        this.listener = listener;
        ConnectResultHandler resultHandler = new ConnectResultHandler(this, listener);
        BluetoothController controller = bluetoothSdk;
        int type = config.type;
        ConnectionRequest.Builder requestBuilder = new ConnectionRequest.Builder(type, connectResult, null);
        requestBuilder.timeout = config.timeoutMs;
        List<String> filters = config.filters;
        // Filters are used only when present and type is not 3. Type 3, or a null filter list,
        // falls through to the deviceName path instead.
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
                requestBuilder.serviceUuid = CodecUtils.parseUuid(deviceName);
            }
        }
        ConnectionRequest request = new ConnectionRequest(requestBuilder, null);
        // Throws when bluetoothSdk is unset. By this point device and listener are already stored.
        Objects.requireNonNull(controller);
        BluetoothController.state.connect(context, request, resultHandler);
    }

    public void disconnect() 
    {
        // Clears only the device. The stored listener is kept.
        device = null;
    }
}
