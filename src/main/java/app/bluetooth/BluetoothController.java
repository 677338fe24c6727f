/*
 * Keeps the Bluetooth adapter and the app-wide adapter state in static fields, built once by
 * getInstance under a lock. The constructor chooses ConnectionFactory when the adapter is enabled
 * and NoopCallback when it is not. It then registers a receiver that switches the state as the
 * adapter turns on or off. Scans and state changes go through the static helpers. createConnection
 * picks the classic or BLE connection type.
 */
package app.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.IntentFilter;

import androidx.annotation.Nullable;

import java.util.Objects;
import java.util.concurrent.locks.ReentrantLock;

public class BluetoothController {
    public static BluetoothState state;
    public static BluetoothAdapter adapter;
    public static final ReentrantLock lock = new ReentrantLock();
    public static BluetoothController instance;
    public static BluetoothStateReceiver stateReceiver;
    public static DeviceScanner scanner;

    public BluetoothController(final Context context) {
        // This reads adapter, which getInstance sets before it calls the constructor.
        state = adapter.isEnabled() ? new ConnectionFactory() : new NoopCallback();
        Objects.toString(state);
        registerReceiver(context);
    }

    @Nullable
    public static BluetoothController getInstance(final Context context) {
        lock.lock();
        try {
            if (instance == null) {
                final BluetoothManager manager =
                        (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
                if (manager != null) {
                    adapter = manager.getAdapter();
                }
                // If either the manager or the adapter is missing, it returns null and caches
                // nothing, so a later call tries again.
                if (manager != null && adapter != null) {
                    instance = new BluetoothController(context);
                } else {
                    return null;
                }
            }
            return instance;
        } finally {
            lock.unlock();
        }
    }

    /**
     * The scanner reference is cleared after cancel, so a second call does nothing.
     */
    public static void stopScanning() {
        if (scanner != null) {
            scanner.cancel();
            scanner = null;
        }
    }

    /**
     * Replacement happens only when the class differs. A state of the same class as the current
     * one is ignored.
     */
    public static void setState(final BluetoothState state) {
        if (BluetoothController.state.getClass() != state.getClass()) {
            BluetoothController.state.onEnter();
            BluetoothController.state = state;
            state.onExit();
        }
    }

    public static BluetoothAdapter getAdapter() {
        return adapter;
    }

    /**
     * Moves the controller back to its idle connection state.
     */
    public static void resetState() {
        setState(new ConnectionFactory());
    }

    /**
     * Stops any scan and stops listening for adapter state changes on this context.
     */
    public static void stopScan(final Context context) {
        stopScanning();
        if (stateReceiver != null) {
            try {
                context.unregisterReceiver(stateReceiver);
            } catch (IllegalArgumentException ignored) {
            }
            stateReceiver = null;
        }
    }

    /**
     * Drops the instance, so the next getInstance builds a new one.
     */
    public static void destroy() {
        lock.lock();
        try {
            // Only instance is cleared. The static adapter, state, stateReceiver and scanner keep
            // their values.
            instance = null;
        } finally {
            lock.unlock();
        }
    }

    private void registerReceiver(final Context context) {
        // Each call overwrites the static receiver reference. stopScan unregisters the receiver
        // that is held there.
        stateReceiver = new BluetoothStateReceiver();
        context.registerReceiver(
                stateReceiver,
                new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED));
    }

    public BaseDeviceConnection createConnection(
            final BluetoothDevice device,
            final int mode) {
        // Mode 3 builds a classic BluetoothConnection. Every other mode, including unknown ones,
        // builds a BleDeviceSession.
        if (mode == 3) {
            return new BluetoothConnection(device);
        }
        return new BleDeviceSession(device);
    }
}
