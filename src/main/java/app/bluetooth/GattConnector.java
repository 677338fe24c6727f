/*
 * Drives a BLE connection attempt for a BleDeviceSession. onResult binds the session and listener
 * and hands setup to the session. onConnected then arms a main-looper timeout for the request's
 * timeoutMillis, branches on the operation type, and either opens the GATT link through
 * connectGatt or starts bonding and returns. onResult must come before onConnected because
 * onConnected uses the device field it sets, and onOpen cancels the timeout that onConnected
 * armed.
 */
package app.bluetooth;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import callbacks.ConnectionListener;


public class GattConnector implements StateListener {
    public static final int INITIAL_STATE = 0;
    public final Context context;
    public ConnectionListener callback;
    public BleDeviceSession device;
    public Handler timeoutHandler;
    public Runnable timeoutTask;

    public GattConnector(Context context) {
        this.context = context;
    }

    @Override
    public void onResult(ConnectionRequest connectionRequest, ConnectionListener connectionListener) {
        // The cast requires the request's session to be a BleDeviceSession.
        this.device = (BleDeviceSession) connectionRequest.session;
        this.callback = connectionListener;
        this.device.setup(connectionRequest, connectionListener, this);
    }

    @Override
    public void onConnected(ConnectionRequest request) {
        final int opType = request.operationType;
        // A pending timeout is replaced, not stacked. The Handler runs on the main thread, because
        // connect requests arrive on the sync's worker threads, which have no Looper.
        if (this.timeoutHandler != null && this.timeoutTask != null) {
            this.timeoutHandler.removeCallbacks(this.timeoutTask);
        } else {
            this.timeoutHandler = new Handler(Looper.getMainLooper());
        }
        // A new DelayedTask is posted for each request, and timeoutTask keeps it so that onOpen or
        // the next onConnected can remove it.
        this.timeoutTask = new DelayedTask(this, 2);
        this.timeoutHandler.postDelayed(this.timeoutTask, request.timeoutMillis);
        // Type 1 registers a bond receiver and then connects. Any type other than 2, or type 2 on
        // a device that is already bonded, connects directly.
        if (opType == 1) {
            this.device.registerBondReceiver(this.context, new BondResultHandler(this, false));
        } else if (opType != 2 || this.device.isBonded()) {
            this.device.device.getBondState();
        } else {
            // Bond first; the GATT connection is opened once bonding completes.
            this.device.device.getBondState();
            this.device.startBonding(this.context, this.device.device, new BondResultHandler(this, true));
            // Returning here skips connectGatt, and the timeout stays armed while bonding runs.
            return;
        }
        connectGatt();
    }

    public final void connectGatt() {
        BleDeviceSession session = this.device;
        BluetoothDevice bluetoothDevice = session.device;
        // The session's callback handler is created once and reused by later connectGatt calls on
        // the same session.
        if (session.gattCallback == null) {
            session.gattCallback = new GattCallbackHandler(session);
        }
        // autoConnect is false, so this is a direct connection attempt.
        BluetoothGatt gatt = bluetoothDevice.connectGatt(this.context, false, session.gattCallback, BluetoothDevice.TRANSPORT_LE);
        // Storing the gatt is what makes the session's write and canConnect see an open
        // connection.
        this.device.gatt = gatt;
    }

    @Override
    public void onOpen() {
        if (this.timeoutTask != null && this.timeoutHandler != null) {
            this.timeoutHandler.removeCallbacks(this.timeoutTask);
            // Both fields are nulled, so the next onConnected builds a new main-looper Handler and
            // a second onOpen does nothing.
            this.timeoutHandler = null;
            this.timeoutTask = null;
        }
    }
}
