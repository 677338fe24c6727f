/*
 * Controller state while one connection request is in progress. The protocol object comes from the
 * session's createProtocol, and any further connect or scan request is turned away with code 2004.
 */
package app.bluetooth;

import android.content.Context;

import callbacks.ConnectionListener;
import callbacks.ScanListener;

public class ConnectionAttempt implements BluetoothState {
    public final StateListener connector;
    public final ConnectionRequest request;
    public final ConnectionListener listener;

    public ConnectionAttempt(Context context, ConnectionRequest request, ConnectionListener listener) {
        this.request = request;
        this.listener = listener;
        this.connector = request.session.createProtocol(context);
    }

    @Override
    public void connect(Context context, ConnectionRequest request, ConnectionListener listener) {
        listener.onResult(request.session, 2004);
    }
    @Override
    public void startScan(Context context, ScanConfig config, ScanListener listener) {
        listener.handleRequest(2004);
    }

    @Override
    public void onEnter() {
        connector.onOpen();
    }

    @Override
    public void onExit() {
        // Leaving this state passes the request and listener to the protocol's onResult, which
        // starts the connection.
        connector.onResult(request, listener);
    }
}
