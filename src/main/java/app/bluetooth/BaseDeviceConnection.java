/*
 * Holds the state shared by both link types: the device, a task queue, the current connection
 * step, the listeners handed in by setup, and a reusable bond-state receiver. Steps move through
 * changeState, and the first step is StartStep. Bonding works as follows: registerBondReceiver
 * arms the receiver, then startBonding either finishes at once or starts createBond. The result
 * reaches bondListener through bondCallback, which first unregisters the receiver. Subclasses
 * supply connect, write, listener and priority handling for their own transport.
 */
package app.bluetooth;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.IntentFilter;

import app.ble.command.ResponseHandler;
import connection.ConnectionState;
import callbacks.ConnectionListener;
import callbacks.DataCallback;
import callbacks.Lifecycle;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Objects;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.LinkedBlockingQueue;

public abstract class BaseDeviceConnection {
    public static final int INITIAL_STATE = 0;
    public final Queue<QueuedTask> taskQueue = new LinkedBlockingQueue<>();
    public final BluetoothDevice device;
    public StateListener protocol;
    public ConnectionRequest stateHandler;
    public ConnectionState currentState;
    public ConnectionListener callback;
    public volatile boolean connecting;
    public BondStateReceiver bondReceiver;
    /*
     * A reference to the listener which will be told the result
     * of the bonding process
     */
    public Lifecycle bondListener;
    /*
     * Unregisters the bond receiver before passing the bonding result
     * on to {@link #bondListener}.
     */
    public final Lifecycle bondCallback = new Lifecycle() {
        @Override
        public void start() {
            try {
                bondReceiver.context.unregisterReceiver(bondReceiver);
            } catch (IllegalArgumentException ignored) {
            }
            bondListener.start();
        }

        @Override
        public void stop() {
            try {
                bondReceiver.context.unregisterReceiver(bondReceiver);
            } catch (IllegalArgumentException ignored) {
            }
            bondListener.stop();
        }
    };

    /**
     * Every connection starts in StartStep. The step holds only a weak reference back to this
     * object.
     */
    public BaseDeviceConnection(final BluetoothDevice device) {
        this.device = device;
        this.currentState = new StartStep(new WeakReference<>(this));
    }

    /**
     * The three fields are assigned before currentState.start() runs, so they are already in place
     * when the first step starts.
     */
    public void setup(
            final ConnectionRequest request,
            final ConnectionListener callback,
            final StateListener protocol) {
        this.callback = callback;
        this.stateHandler = request;
        this.protocol = protocol;
        this.currentState.start();
    }

    public abstract void connect();

    public abstract void disconnect();

    public abstract int getStateCode();

    public abstract boolean canConnect();

    public abstract void write(
            final String serviceUUID,
            final String charUUID,
            final byte[] payload,
            final DataCallback callback);

    public abstract void setListener(final ResponseHandler listener);

    public abstract void setPriority(int priority);

    public String getName() {
        return device.getName();
    }

    public String getAddress() {
        return device.getAddress();
    }

    public abstract StateListener createProtocol(final Context context);

    /**
     * Returns false when there is no adapter. Otherwise it scans the bonded set, comparing
     * addresses without regard to case.
     */
    public boolean isBonded() {
        if (BluetoothController.adapter == null) {
            return false;
        }
        Set<BluetoothDevice> bonded = BluetoothController
                .adapter
                .getBondedDevices();
        for (BluetoothDevice dev : bonded) {
            if (dev.getAddress().equalsIgnoreCase(device.getAddress())) {
                return true;
            }
        }
        return false;
    }

    /**
     * This uses the device parameter, not the field. The receiver is registered before createBond,
     * so a broadcast sent during bonding is not missed. An existing bond goes down the stop()
     * path. If createBond returns false, the start() path runs at once.
     */
    public void startBonding(
            final Context context,
            final BluetoothDevice device,
            final Lifecycle callback) {
        device.getBondState();
        registerBondReceiver(context, callback);
        if (device.getBondState() == BluetoothDevice.BOND_BONDED) {
            bondCallback.stop();
        } else {
            if (!device.createBond()) {
                bondCallback.start();
            }
        }
    }

    /**
     * The receiver is built once, with the first context, and reused after that. Unregistering
     * first avoids a double registration; the IllegalArgumentException thrown when it was not
     * registered is ignored. Resetting handled lets the receiver report the next bond change.
     */
    public void registerBondReceiver(
            final Context context,
            final Lifecycle callback) {
        this.bondListener = callback;
        if (bondReceiver == null) {
            bondReceiver = new BondStateReceiver(context, bondCallback);
        }
        try {
            bondReceiver.context.unregisterReceiver(bondReceiver);
        } catch (IllegalArgumentException ignored) {
        }
        bondReceiver.context.registerReceiver(
                bondReceiver,
                new IntentFilter(BluetoothDevice.ACTION_BOND_STATE_CHANGED));
        bondReceiver.handled.set(false);
    }

    public void cancelBonding() {
        if (bondReceiver != null) {
            try {
                bondReceiver.context.unregisterReceiver(bondReceiver);
            } catch (IllegalArgumentException ignored) {
            }
        }
        // Method is used for canceling "ongoing" bonding process!
        try {
            Objects.toString(device);
            // cancelBondProcess is not public API, so it is looked up by reflection. Any lookup or
            // invocation failure is swallowed.
            Method removeBond = device.getClass().getMethod("cancelBondProcess");
            removeBond.invoke(device);
        } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
        }
    }

    /**
     * The step changes only when the class differs, so a new instance of the current step is
     * dropped and onEnter does not run again. Otherwise the old step exits before the new one
     * enters.
     */
    public void changeState(final ConnectionState newState) {
        if (currentState.getClass() != newState.getClass()) {
            currentState.onExit();
            currentState = newState;
            newState.onEnter();
        }
    }
}
