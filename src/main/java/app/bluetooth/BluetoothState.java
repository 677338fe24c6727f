/*
 * Contract for the adapter-level states kept in BluetoothController.state. Each state has enter
 * and exit hooks and handles its own scan and connect requests.
 */
package app.bluetooth;

import android.content.Context;

import callbacks.ConnectionListener;
import callbacks.ScanListener;

public interface BluetoothState {
    void onEnter();

    void onExit();

    void startScan(
            final Context context,
            final ScanConfig config,
            final ScanListener listener);

    void connect(
            final Context context,
            final ConnectionRequest request,
            final ConnectionListener listener);
}
