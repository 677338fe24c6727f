/*
 * Drives a BluetoothConnection from request to open socket. onResult binds the request, listener
 * and this connector to the connection and starts its current state. onConnected arms a time-out
 * and either runs a ConnectThread or starts bonding, and onSocketConnected stores the socket and
 * streams. onSocketConnected and fail both begin with onOpen, which cancels the time-out.
 */
package app.bluetooth;

import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.os.Handler;

import java.io.IOException;
import java.lang.ref.WeakReference;

import callbacks.ConnectionListener;

public class SocketConnector implements StateListener {
    public final Context context;
    public BluetoothConnection connection;
    public Handler timeoutHandler;
    public Runnable timeoutTask;
    public ConnectionRequest request;
    public ConnectionListener listener;

    public SocketConnector(Context context) {
        this.context = context;
    }

    @Override
    public void onResult(ConnectionRequest request, ConnectionListener listener) {
        this.request = request;
        this.connection = (BluetoothConnection) request.session;
        this.listener = listener;
        this.connection.callback = listener;
        this.connection.stateHandler = request;
        this.connection.protocol = this;
        this.connection.currentState.start();
    }

    @Override
    public void onOpen(){
        if (timeoutHandler != null && timeoutTask != null) {
            timeoutHandler.removeCallbacks(timeoutTask);
            timeoutHandler = null;
            timeoutTask = null;
        }
    }

    public void onSocketConnected(BluetoothConnection connection, BluetoothSocket socket) {
        try {
            onOpen();
            connection.socket = socket;
            connection.inputStream = socket.getInputStream();
            connection.outputStream = socket.getOutputStream();
            new Thread(() -> listener.onConnected(connection)).start();
            connection.changeState(new QueueDrainStep(new WeakReference<>(connection)));

        } catch (IOException e) {
            // If the streams can't be obtained, canConnect closes whatever was set, and fail
            // reports 2008.
            connection.canConnect();
            fail(connection, 2008);
        }
    }

    @Override
    public void onConnected(ConnectionRequest request) {
        // The time-out comes from the request saved by onResult, not from the parameter, so
        // onResult must run first.
        long timout = this.request.timeoutMillis;
        if (timeoutHandler != null && timeoutTask != null) {
            timeoutHandler.removeCallbacks(timeoutTask);
        } else {
            this.timeoutHandler = new Handler();
        }
        // arm the connection timeout
        this.timeoutTask = () -> fail(connection, 2006);
        this.timeoutHandler.postDelayed(timeoutTask, timout);
        if (connection.isBonded()) {
            new ConnectThread(this.request, this).start();
        } else {
            connection.startBonding(context, connection.device, new ReconnectCallback(this));
        }
    }

    public void fail(BaseDeviceConnection connection, int code) {
        onOpen();
        // The connection goes back to a StartStep and the controller to a new ConnectionFactory
        // before the listener is told on a new thread.
        connection.changeState(new StartStep(new WeakReference<>(connection)));

        BluetoothController.setState(new ConnectionFactory());
        new Thread(() -> listener.onResult(connection, code)).start();
    }


}
