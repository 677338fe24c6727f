/*
 * Opens an RFCOMM socket to a classic Bluetooth device on its own thread. The constructor creates
 * the socket from the request's UUID and keeps null if creation throws. run() reports 2008 when
 * there is no socket. Otherwise it cancels discovery, connects and hands the socket to the
 * SocketConnector. A failed connect closes the socket, then calls onOpen() followed by fail with
 * 2011. Whenever a socket existed, the controller is reset to a new ConnectionFactory state,
 * whether or not the connect worked.
 */
package app.bluetooth;

import android.bluetooth.BluetoothSocket;

import java.io.IOException;

public class ConnectThread extends Thread
{
    public final BluetoothConnection device;
    public final BluetoothSocket socket;
    public final SocketConnector callback;
    
    public ConnectThread(final ConnectionRequest connectionRequest, final SocketConnector callback) {
        this.device = (BluetoothConnection)connectionRequest.session;
        this.callback = callback;
        BluetoothSocket bluetoothSocket;
        try {
            bluetoothSocket = this.device.device.createRfcommSocketToServiceRecord(connectionRequest.uuid);
        }
        catch (IOException ex) {
            bluetoothSocket = null;
        }
        this.socket = bluetoothSocket;
    }
    
    @Override
    public void run() {
        BluetoothSocket socket = this.socket;
        if (socket != null) {
            // Discovery is stopped before connect(), which blocks this thread until the link is
            // made or fails.
            BluetoothController.adapter.cancelDiscovery();
            ConnectionFactory connectionFactory;
            try {
                try {
                    socket.connect();
                    this.callback.onSocketConnected(this.device, socket);
                }
                catch (IOException ex) {
                    try {
                        socket.close();
                    }
                    catch (IOException ex2) {
                        // the failure is reported below either way
                    }
                    finally {
                        // These calls sit in finally, so the failure is reported even when close()
                        // itself throws.
                        this.callback.onOpen();
                        this.callback.fail(this.device, 2011);
                    }
                }
            }
            finally {
                connectionFactory = new ConnectionFactory();
                BluetoothController.setState(connectionFactory);
            }
        }
        else {
            // On this path the controller state is not reset to a ConnectionFactory.
            this.callback.fail(this.device, 2008);
        }
    }
}
