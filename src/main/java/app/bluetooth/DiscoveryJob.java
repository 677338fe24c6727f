/*
 * Runs a classic Bluetooth discovery scan as scanner kind 3. connect() arms the scanner's
 * time-out, registers a DeviceDiscoveryReceiver for found-device and discovery-finished
 * broadcasts, and then starts adapter discovery. cancel() undoes these steps, clears the collected
 * devices and returns the controller to a new ConnectionFactory state. The receiver field acts as
 * the running flag: cancel() does nothing while it is null, so a cancel before connect() or a
 * repeated cancel has no effect.
 */
package app.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.IntentFilter;

import callbacks.ScanListener;

public class DiscoveryJob extends DeviceScanner
{
    public final Context context;
    public final BluetoothAdapter adapter;
    public DeviceDiscoveryReceiver receiver;
    
    @Override
    public int getKind() {
        return 3;
    }
    
    public DiscoveryJob(final Context context, final BluetoothAdapter adapter) {
        this.context = context;
        this.adapter = adapter;
    }
    
    @Override
    public void connect(final ScanListener scanListener, final ScanConfig scanConfig) {
        this.scheduleTimeout(scanListener, scanConfig.timeoutMillis);
        final DeviceDiscoveryReceiver receiver = new DeviceDiscoveryReceiver(this.context, this);
        this.receiver = receiver;
        final IntentFilter filter = new IntentFilter(BluetoothDevice.ACTION_FOUND);
        filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
        // The receiver is registered before discovery starts, so no found-device broadcast is
        // missed.
        receiver.context.registerReceiver(receiver, filter);
        this.adapter.startDiscovery();
    }
    
    @Override
    public void cancel() {
        if (this.receiver != null) {
            this.adapter.cancelDiscovery();
            final DeviceDiscoveryReceiver receiver = this.receiver;
            try {
                receiver.context.unregisterReceiver(receiver);
            }
            catch (IllegalArgumentException ex) {
                // Unregistering a receiver that is not registered throws IllegalArgumentException,
                // which is ignored so the rest of the cleanup still runs.
                ex.getMessage();
            }
            this.receiver = null;
            if (this.timeoutTask != null) {
                this.handler.removeCallbacks(this.timeoutTask);
            }
            this.devices.clear();
            BluetoothController.setState(new ConnectionFactory());
        }
    }
}
