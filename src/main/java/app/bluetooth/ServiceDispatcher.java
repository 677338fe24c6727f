/*
 * Bluetooth state for an active scan. The constructor picks the scanner by mode, a DiscoveryJob
 * for mode 3 and a LeScanner for any other mode, and stores it both here and in
 * BluetoothController.scanner. onEnter() cancels the scanner, and onExit() starts it with the
 * stored listener and config. While this state holds, new scan or connect requests are refused
 * with 2003.
 */
package app.bluetooth;

import android.content.Context;

import callbacks.ConnectionListener;
import callbacks.ScanListener;

public class ServiceDispatcher implements BluetoothState
{
    public final DeviceScanner task;
    public final ScanConfig request;
    public final ScanListener listener;
    
    public ServiceDispatcher(final Context context, final ScanConfig request, final ScanListener listener) {
        this.request = request;
        this.listener = listener;
        BluetoothController.scanner = ((request.mode != 3) ? new LeScanner(BluetoothController.adapter) : new DiscoveryJob(context, BluetoothController.adapter));
        this.task = BluetoothController.scanner;
    }
    
    @Override
    public void onEnter() {
        this.task.cancel();
    }
    
    @Override
    public void onExit() {
        this.task.connect(this.listener, this.request);
    }
    
    @Override
    public void startScan(final Context context, final ScanConfig scanConfig, final ScanListener scanListener) {
        ((BluetoothEnabler)scanListener).handleRequest(2003);
    }
    
    @Override
    public void connect(final Context context, final ConnectionRequest connectionRequest, final ConnectionListener connectionListener) {
        ((ConnectResultHandler)connectionListener).onResult(connectionRequest.session, 2003);
    }
}
