/*
 * Bluetooth state that refuses all work. A scan request is answered through
 * BluetoothEnabler.handleRequest with 2001, a connect request through
 * ConnectResultHandler.onResult with 2001, and entering or leaving the state does nothing.
 */
package app.bluetooth;

import android.content.Context;

import callbacks.ConnectionListener;
import callbacks.ScanListener;

public class NoopCallback implements BluetoothState
{
    @Override
    public void onEnter() {
    }
    
    @Override
    public void onExit() {
    }
    
    @Override
    public void startScan(final Context context, final ScanConfig scanConfig, final ScanListener scanListener) {
        ((BluetoothEnabler)scanListener).handleRequest(2001);
    }
    
    @Override
    public void connect(final Context context, final ConnectionRequest connectionRequest, final ConnectionListener connectionListener) {
        ((ConnectResultHandler)connectionListener).onResult(connectionRequest.session, 2001);
    }
}
