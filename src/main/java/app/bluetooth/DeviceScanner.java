/*
 * Base for device scans: it keeps a time-out on a Handler, a list of devices already reported, and
 * the listener that hears about each new one. Subclasses start and stop the scan and give its
 * kind. scheduleTimeout must run before onDeviceFound, since that is where the listener is set.
 */
package app.bluetooth;

import android.bluetooth.BluetoothDevice;
import android.os.Handler;


import java.util.ArrayList;
import java.util.List;

import callbacks.ScanListener;

public abstract class DeviceScanner  {
    public static final int STATE_NONE = 0;
    public final Handler handler = new Handler();
    public final List<BluetoothDevice> devices = new ArrayList<>();
    public Runnable timeoutTask;
    public ScanListener listener;

    public abstract void connect(ScanListener listener, ScanConfig config);
    public void scheduleTimeout(ScanListener listener, long timeout) {
        this.listener = listener;
        // Only one time-out is pending at a time; a second call replaces the first.
        if (timeoutTask != null) handler.removeCallbacks(timeoutTask);
        // At the time-out the scan stops and the listener hears 3001 (nothing found).
        timeoutTask = () -> { cancel(); listener.handleRequest(3001); };
        handler.postDelayed(timeoutTask, timeout);
    }

    public abstract void cancel();
    public abstract int getKind();
    public void reset() {
        if (timeoutTask != null) handler.removeCallbacks(timeoutTask);
        devices.clear();
        // Clearing devices lets the next scan report them again, and the controller returns to a
        // fresh ConnectionFactory.
        BluetoothController.setState(new ConnectionFactory());
    }
    public void onDeviceFound(BluetoothDevice device) {
        boolean newDevice = device != null && !devices.contains(device);
        if (newDevice) {
            devices.add(device);
            // kind 3 yields socket connections, every other kind BLE ones
            if (getKind() != 3) {
                listener.onDeviceFound(new BleDeviceSession(device));
            } else {
                listener.onDeviceFound(new BluetoothConnection(device));
            }
        }
    }
}
