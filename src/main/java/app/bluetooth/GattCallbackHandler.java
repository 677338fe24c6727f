/*
 * Drives one BLE link through setup from the GATT callbacks. On connect it discovers services.
 * Then it enables notifications, one at a time, on every notifying characteristic whose UUID
 * string is in the request's addresses. Next it requests the MTU, and restartConnection moves the
 * session to QueueDrainStep and tells the listeners. handler and timeoutTask hold the one pending
 * descriptor timeout. mtuRequested lets the MTU answer or its fallback finish setup only once.
 * retryCount limits the unbond-and-retry rounds before reconnect resets the session to StartStep
 * and reports a code.
 */
package app.bluetooth;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.os.Handler;
import android.os.Looper;


import connection.ConnectionState;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.Queue;
import java.util.UUID;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public class GattCallbackHandler extends BluetoothGattCallback {
    /**
     * The standard Client Characteristic Configuration descriptor. Writing the enable value to it
     * turns notifications on.
     */
    public static final UUID clientConfigUuid = BleUuids.parseUuid("00002902-0000-1000-8000-00805f9b34fb");
    /**
     * Only getAndSet(true) ever touches this flag, and it is never reset in this class. Whichever
     * of the MTU answer or the one-second fallback comes first wins.
     */
    public final AtomicBoolean mtuRequested;
    /**
     * Counts closeAndUnbond calls. The disconnect and descriptor-timeout paths compare it against
     * small limits to decide between another round and reconnect.
     */
    public final AtomicInteger retryCount;
    public final BleDeviceSession connection;
    public Handler handler;
    public Runnable timeoutTask;
    /**
     * Filled in onServicesDiscovered and drained one entry per successful descriptor write.
     */
    public Queue<BluetoothGattCharacteristic> characteristicQueue;

    public GattCallbackHandler(final BleDeviceSession connection) {
        this.connection = connection;
        mtuRequested = new AtomicBoolean(false);
        retryCount = new AtomicInteger(0);
    }

    /**
     * Both fields are nulled, so the next enableNotification builds a fresh main-thread handler.
     */
    public void cancelTimeout() {
        if (handler != null && timeoutTask != null) {
            handler.removeCallbacks(timeoutTask);
            timeoutTask = null;
            handler = null;
        }
    }

    @Override
    public void onCharacteristicRead(
            final BluetoothGatt gatt,
            final BluetoothGattCharacteristic characteristic,
            final int status) {
        Arrays.toString(characteristic.getValue());
        // The read value and its GATT status go to the session unchanged.
        connection.writeBytes(characteristic.getValue(), status);
    }

    @Override
    public void onCharacteristicChanged(
            final BluetoothGatt gatt,
            final BluetoothGattCharacteristic characteristic) {
        Arrays.toString(characteristic.getValue());
        // An incoming notification cancels the session's pending timeout. If no listener is set,
        // the notification is then dropped.
        connection.cancelPendingTimeout();
        if (connection.listener != null)
            connection.listener.handleResponse(characteristic.getUuid().toString(), characteristic.getValue());
    }

    @Override
    public void onMtuChanged(
            final BluetoothGatt gatt,
            final int mtu,
            final int status) {
        // A successful answer finishes setup only if the fallback has not already done so. A
        // failed answer reports 2014 without delay.
        if (status == BluetoothGatt.GATT_SUCCESS) {
            if (!mtuRequested.getAndSet(true)) {
                restartConnection();
            }
        } else reconnect(false, 2014);
    }

    public final void negotiateMtu(final BluetoothGatt gatt) {
        // The MTU to request is taken from the request's retryCount field. For example, a value of
        // 0 skips requestMtu and finishes setup at once.
        final int mtu = connection.stateHandler.retryCount;
        if (mtuRequested.get() || mtu <= 0) {
            restartConnection();
        } else {
            gatt.requestMtu(mtu);
            new Handler(Looper.getMainLooper())
                    // Without an MTU answer within a second the connection goes on at the current MTU.
                    .postDelayed(() -> {
                        if (!mtuRequested.getAndSet(true)) {
                            restartConnection();
                        }
                    }, 1000);
        }
    }

    @Override
    public void onConnectionStateChange(
            final BluetoothGatt gatt,
            final int status,
            final int newState) {
        if (newState == BluetoothProfile.STATE_CONNECTED) {
            // If discovery cannot start, the session goes to QueueDrainStep and the link is
            // dropped. Otherwise setup continues in onServicesDiscovered.
            if (!gatt.discoverServices()) {
                connection.changeState(new QueueDrainStep(new WeakReference<>(connection)));
                gatt.disconnect();
            }
        } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
            // Trace for a drop during PollStep with a status other than 22. At count 0,
            // closeAndUnbond raises the count to 1 and re-enters PollStep. At 1 the bond is
            // removed and the count becomes 2, and at 2 it becomes 3. From then on the drop falls
            // through to reconnect. Status 22 at a count of 2 or less just returns.
            if (connection.currentState instanceof PollStep) {
                if (retryCount.get() <= 2) {
                    // 22: link terminated by the local host
                    if (status != 22) {
                        // The descriptor timeout is cancelled first, so it cannot run a second
                        // round for the same drop.
                        cancelTimeout();
                        closeAndUnbond(gatt);
                    }
                    return;
                }
                retryCount.get();
            }
            // Any other drop, and a PollStep drop past the retry limit, closes GATT and reports
            // the disconnect status as the error code.
            gatt.close();
            reconnect(true, status);
        }
    }

    /**
     * The bond is removed only on the first retry (retryCount 1). Reflection failures and a false
     * return are ignored, and the busy-wait is then skipped.
     */
    public final synchronized void closeAndUnbond(final BluetoothGatt gatt) {
        final BluetoothDevice device = connection.device;
        // The method is synchronized, so the disconnect callback and the descriptor timeout cannot
        // run a round at the same time.
        if (retryCount.get() == 1) {
            try {
                Objects.toString(device);
                Method removeBond = device.getClass().getMethod("removeBond");
                if (Boolean.TRUE.equals(removeBond.invoke(device))) {
                    // Busy-wait until the bond has been removed
                    while (device.getBondState() == BluetoothDevice.BOND_BONDED) {
                        device.getBondState();
                    }
                }
            } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
            }
        }
        // The count goes up after the check, so the first call sees 0 and the second sees 1.
        // Clearing connection.gatt turns any still-pending descriptor timeout into a no-op.
        // Re-entering PollStep starts the next attempt.
        retryCount.getAndIncrement();
        gatt.close();
        connection.gatt = null;
        final ConnectionState state = connection.currentState;
        if (state instanceof PollStep)
            state.onEnter();
    }

    /**
     * Returns the session to StartStep. It drops the GATT and callback references and any queued
     * tasks, and moves an attempting controller back to ConnectionFactory. The result goes out on
     * a new thread. withDelay only adds the cancelling of the session's pending timeout.
     */
    public final void reconnect(final boolean withDelay, final int errorCode) {
        cancelTimeout();
        connection.changeState(new StartStep(new WeakReference<>(connection)));
        connection.gatt = null;
        connection.gattCallback = null;
        connection.taskQueue.clear();
        if (BluetoothController.state instanceof ConnectionAttempt) {
            BluetoothController.setState(new ConnectionFactory());
        }
        Thread thread;
        if (withDelay) {
            connection.cancelPendingTimeout();
            // A dropped link is reported to the connect listener with its status.
            thread = new Thread(() -> connection.callback.onResult(connection, errorCode));
        } else {
            thread = new Thread(() -> connection.callback.onResult(connection, errorCode));
        }
        thread.start();
    }

    public final void restartConnection() {
        // The session is put in QueueDrainStep before the listeners run. onOpen runs before
        // onConnected, and both run on a new thread.
        connection.changeState(new QueueDrainStep(new WeakReference<>(connection)));
        if (BluetoothController.state instanceof ConnectionAttempt) {
            BluetoothController.setState(new ConnectionFactory());
        }
        // The link is ready: the connect time-out stops and the listener hears of the connection.
        new Thread(() -> {
            connection.protocol.onOpen();
            connection.callback.onConnected(connection);
        })
                .start();
    }

    @Override
    public void onCharacteristicWrite(
            final BluetoothGatt gatt,
            final BluetoothGattCharacteristic characteristic,
            final int status) {
        Arrays.toString(characteristic.getValue());
        // The written value and its GATT status go to the session, the same way a read does.
        connection.writeBytes(characteristic.getValue(), status);
    }

    @Override
    public void onDescriptorWrite(
            final BluetoothGatt gatt,
            final BluetoothGattDescriptor descriptor,
            final int status) {
        // Setup goes on only while the session is in PollStep. The next characteristic waits 2
        // seconds; when none remain, MTU negotiation is posted to the main thread.
        if (status == BluetoothGatt.GATT_SUCCESS) {
            cancelTimeout();
            final ConnectionState state = connection.currentState;
            if (state instanceof PollStep) {
                if (!characteristicQueue.isEmpty()) {
                    new Handler(Looper.getMainLooper()).postDelayed(() -> enableNotification(gatt, characteristicQueue.poll()), 2000);
                } else {
                    new Handler(Looper.getMainLooper()).post(() -> negotiateMtu(gatt));
                }
            }
        } else if (status == 133) { // GATT_ERROR (hidden in the SDK)
            // Status 133 only cancels the timeout: nothing retries and nothing is reported.
            cancelTimeout();
        } else if (status != BluetoothGatt.GATT_INSUFFICIENT_AUTHENTICATION)
            reconnect(false, 2008);
    }

    public final void enableNotification(
            final BluetoothGatt gatt,
            final BluetoothGattCharacteristic characteristic) {
        // Notifications are enabled locally first, then the descriptor value is set for the remote
        // write.
        gatt.setCharacteristicNotification(characteristic, true);
        Objects.toString(characteristic.getUuid());
        final BluetoothGattDescriptor descriptor =
                characteristic.getDescriptor(clientConfigUuid);
        final byte[] VALUE = BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE;
        descriptor.setValue(VALUE);
        if (handler != null && timeoutTask != null) {
            handler.removeCallbacks(timeoutTask);
        } else {
            handler = new Handler(Looper.getMainLooper());
        }
        // Without a descriptor answer the bond is dropped and tried again, or the attempt fails with 2011.
        this.timeoutTask = () -> {
            if (connection.gatt == null) {
                return;
            }
            if (retryCount.get() <= 1) {
                closeAndUnbond(gatt);
                return;
            }
            reconnect(false, 2011);
        };
        // The timeout is armed before writeDescriptor, so an immediate answer's cancelTimeout
        // finds it and removes it.
        handler.postDelayed(this.timeoutTask, 13000);
        gatt.writeDescriptor(descriptor);
    }

    @Override
    public void onServicesDiscovered(final BluetoothGatt gatt, final int status) {
        if (status == BluetoothGatt.GATT_SUCCESS) {
            List<BluetoothGattService> services = gatt.getServices();
            // A null service list drops the link, and the disconnect callback takes over from
            // there.
            if (services != null) {
                characteristicQueue = new LinkedBlockingQueue<>();
                for (final BluetoothGattService service : services) {
                    List<BluetoothGattCharacteristic> characteristics = service.getCharacteristics();
                    for (final BluetoothGattCharacteristic characteristic : characteristics) {
                        // This is an exact string match. UUID.toString gives lowercase text, so
                        // addresses must hold lowercase UUIDs to match.
                        if (this.connection.stateHandler.addresses.contains(characteristic.getUuid().toString())) {
                            if ((characteristic.getProperties() & BluetoothGattCharacteristic.PROPERTY_NOTIFY) == BluetoothGattCharacteristic.PROPERTY_NOTIFY) {
                                Objects.toString(characteristic.getUuid());
                                characteristicQueue.add(characteristic);
                            }
                        }
                    }
                }
                // With no matching characteristics, setup goes straight to the MTU step.
                if (!characteristicQueue.isEmpty()) {
                    final BluetoothGattCharacteristic c = characteristicQueue.poll();
                    Objects.requireNonNull(c);
                    enableNotification(gatt, c);
                }
                else negotiateMtu(gatt);
            } else {
                gatt.disconnect();
            }
        } else {
            // Failed discovery closes GATT and reports 2012 without delay.
            gatt.close();
            reconnect(false, 2012);
        }
    }
}
