/*
 * Handles the end of bonding for one GattConnector. start() cancels any pending connect time-out.
 * Unless the device is already in a StartStep, it also resets the device to StartStep, puts the
 * controller into a fresh ConnectionFactory state and reports code 2007 to the connect callback on
 * a new thread. stop() tells the listener a rationale is needed when the session's state code is
 * not 2, then reconnects GATT only when autoRetry is set.
 */
package app.bluetooth;

import callbacks.Lifecycle;

import java.lang.ref.WeakReference;
import java.util.Objects;

/**
 * Bond outcome for a GattConnector. start runs when bonding ended not bonded, stop when it
 * ended bonded, per BondStateReceiver.
 */
public class BondResultHandler implements Lifecycle
{
    public final GattConnector controller;
    public final boolean autoRetry;
    
    public BondResultHandler(final GattConnector controller, final boolean autoRetry) {
        this.controller = controller;
        this.autoRetry = autoRetry;
    }
    
    @Override
    public void start() {
        final GattConnector controller = this.controller;
        // The time-out is cancelled only when both the task and its handler exist.
        if (controller.timeoutTask != null && controller.timeoutHandler != null) {
            controller.timeoutHandler.removeCallbacks(controller.timeoutTask);
            controller.timeoutTask = null;
        }
        // A second start() while the device is already in StartStep reports nothing, so the
        // callback hears 2007 at most once per reset.
        if (!(controller.device.currentState instanceof StartStep)) {
            controller.device.changeState(new StartStep(new WeakReference<BaseDeviceConnection>(controller.device)));
            BluetoothController.setState(new ConnectionFactory());
            // Bonding failed: the connect listener hears 2007.
            new Thread(() -> controller.callback.onResult(controller.device, 2007)).start();
        }
    }
    
    @Override
    public void stop() {
        final GattConnector controller = this.controller;
        final BleDeviceSession session = controller.device;
        // The cast requires the connector's callback to be a ConnectResultHandler; any other type
        // throws ClassCastException here.
        final ConnectResultHandler handler = (ConnectResultHandler)controller.callback;
        Objects.toString(session);
        if (session.getStateCode() != 2) {
            handler.listener.onRationaleNeeded(session);
        }
        // With autoRetry false, a successful bond ends without a new GATT connection.
        if (this.autoRetry) {
            final int initialState = GattConnector.INITIAL_STATE;
            this.controller.connectGatt();
        }
        else {
            final int initialState = GattConnector.INITIAL_STATE;
        }
    }
}
