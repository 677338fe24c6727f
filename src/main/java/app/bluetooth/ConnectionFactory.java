/*
 * Idle controller state that checks preconditions and then moves to a scanning or connecting state
 * through BluetoothController.setState.
 */
package app.bluetooth;

import android.content.Context;

import callbacks.ConnectionListener;
import callbacks.ScanListener;


public class ConnectionFactory implements BluetoothState {
    public static final ConnectionFactory INSTANCE = new ConnectionFactory();

    @Override
    public void startScan(Context context, ScanConfig config, ScanListener listener) {
        // Scans need Bluetooth permissions (2002) and enabled GPS (2013); the permission check
        // comes first, so a device lacking both reports 2002.
        if (!PermissionUtil.hasBluetoothPermissions(context)) {
            listener.handleRequest(2002);
            return;
        }

        if (!LocationUtil.isGpsEnabled(context)) {
            listener.handleRequest(2013);
            return;
        }
        BluetoothController.setState(new ServiceDispatcher(context, config, listener));
    }

    @Override
    public void connect (Context context, ConnectionRequest request, ConnectionListener listener) {
        // Connecting checks only GPS, not permissions, before a ConnectionAttempt takes over.
        if (!LocationUtil.isGpsEnabled(context)) {
            listener.onResult(request.session, 2013);
            return;
        }
        BluetoothController.setState(new ConnectionAttempt(context,request, listener));
    }

    @Override
    public void onEnter() {
    }

    @Override
    public void onExit() {
    }
}
