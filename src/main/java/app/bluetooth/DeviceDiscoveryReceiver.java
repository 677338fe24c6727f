/*
 * Receives classic discovery broadcasts and forwards each found device to a DiscoveryJob. When
 * discovery finishes, it unregisters itself, resets the controller state and reports 3001 to the
 * job's scan listener.
 */
package app.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import callbacks.ScanListener;

public class DeviceDiscoveryReceiver extends BroadcastReceiver {
    public final DiscoveryJob deviceListener;
    public final Context context;

    public DeviceDiscoveryReceiver(Context context, DiscoveryJob jobSpec) {
        this.context = context;
        this.deviceListener = jobSpec;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (action == null) return;

        switch (action) {
            case BluetoothDevice.ACTION_FOUND:
                BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                // Intents without the device extra are skipped.
                if (device != null) {
                    deviceListener.onDeviceFound(device);
                }
                break;

            case BluetoothAdapter.ACTION_DISCOVERY_FINISHED:
                try {
                    // Unregistering uses the context given at construction, not the one passed to
                    // onReceive. An IllegalArgumentException, as when the receiver is no longer
                    // registered, is swallowed so that the finish is still reported.
                    this.context.unregisterReceiver(this);
                } catch (IllegalArgumentException e) {
                    e.getMessage();
                }
                ScanListener handler = deviceListener.listener;
                BluetoothController.resetState();
                handler.handleRequest(3001);
                break;
            default:
                // do nothing
                break;
        }
    }
}
