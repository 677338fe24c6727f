/*
 * Manages one BLE device's GATT session by queuing characteristic writes and moving the session
 * between step objects. write looks up the service and characteristic on the current gatt while
 * holding the queue write lock. It reports error code 1 to the callback when the session is at a
 * StartStep, has no gatt or callback handler, or lacks the characteristic; otherwise it enqueues a
 * CharacteristicWriteTask and notifies the current step. The head of taskQueue is the task in
 * flight. connect and writeBytes end that task through drainQueue, while canConnect tears the
 * session down and resets it to a StartStep.
 */
package app.bluetooth;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.content.Context;


import app.ble.command.ChannelCallback;
import app.ble.command.ResponseHandler;

import callbacks.DataCallback;


import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class BleDeviceSession extends BaseDeviceConnection {
    /**
     * Created on first use by GattConnector.connectGatt; canConnect and write treat a null value,
     * like a null gatt, as no open session.
     */
    public GattCallbackHandler gattCallback;
    /**
     * Volatile because connect sets it without holding the monitor that the synchronized
     * drainQueue checks it under.
     */
    public volatile boolean drainRequested;
    /**
     * Makes write's check-then-enqueue a single step; this class takes only the write half of the
     * lock.
     */
    public final ReentrantReadWriteLock queueLock;
    public BluetoothGatt gatt;
    public GattConnector connector;
    public ResponseHandler listener;

    public static final int DEFAULT_STATE = 0;

    public BleDeviceSession(BluetoothDevice device) {
        super(device);
        this.queueLock = new ReentrantReadWriteLock();
    }

    /**
     * Returns true only after tearing down an existing session; with no gatt or callback handler
     * nothing changes and it returns false.
     */
    @Override
    public boolean canConnect() {
        BluetoothGatt gatt = this.gatt;
        if (gatt != null && this.gattCallback != null) {
            // A reliable write is aborted only when the session is at a FailedStep.
            if (currentState instanceof FailedStep) {
                gatt.abortReliableWrite();
            }
            // Both timeouts are cancelled before the queue is cleared, because
            // cancelPendingTimeout finds the write task's timer through the queue head.
            this.gattCallback.cancelTimeout();
            cancelPendingTimeout();
            this.taskQueue.clear();
            this.gatt.disconnect();
            // From here on, write calls fail with error 1 until the state moves away from
            // StartStep.
            changeState(new StartStep(new WeakReference<>(this)));
            return true;
        }
        return false;
    }

    @Override
    public int getStateCode() {
        return stateHandler.operationType;
    }

    @Override
    public void write(String serviceUuid, String characteristicUuid, byte[] data, DataCallback callback) {
        BluetoothGattCharacteristic bluetoothGattCharacteristic;
        try {
            Arrays.toString(data);
            this.queueLock.writeLock().lock();
            // Each of the three failure branches calls onError(null, 1) and leaves the
            // characteristic null so nothing is enqueued; the casts require callback to be a
            // ChannelCallback.
            if (!(currentState instanceof StartStep)) {
                BluetoothGatt gatt = this.gatt;
                if (gatt != null && this.gattCallback != null) {
                    BluetoothGattService service = gatt.getService(BleUuids.parseUuid(serviceUuid));
                    bluetoothGattCharacteristic = service == null ? null : service.getCharacteristic(BleUuids.parseUuid(characteristicUuid));
                    if (bluetoothGattCharacteristic == null) {
                        ((ChannelCallback) callback).onError(null, 1);
                        bluetoothGattCharacteristic = null;
                    }
                } else {
                    ((ChannelCallback) callback).onError(null, 1);
                    bluetoothGattCharacteristic = null;
                }
            } else {
                ((ChannelCallback) callback).onError(null, 1);
                bluetoothGattCharacteristic = null;
            }
            if (bluetoothGattCharacteristic != null) {
                this.taskQueue.add(new CharacteristicWriteTask(this, this.gatt, bluetoothGattCharacteristic, data, callback));
                // The current step is notified while the lock is still held, so it sees the new
                // task in the queue.
                this.currentState.onQueueChanged();
            }
        } finally {
            // Released in finally so an exception from a lookup or a callback still frees the
            // lock.
            this.queueLock.writeLock().unlock();
        }
    }

    // Drops the finished task once no operation is running and a drain was requested.
    public final synchronized void drainQueue() {
        if (!this.connecting && this.drainRequested) {
            this.connecting = false;
            this.drainRequested = false;
            // poll returns null on an empty queue, so a drain with nothing queued removes nothing.
            this.taskQueue.poll();
            // A session that was reset to StartStep stays there instead of moving to
            // QueueDrainStep.
            if (!(this.currentState instanceof StartStep)) {
                changeState(new QueueDrainStep(new WeakReference<>(this)));
            }
        }
    }

    /**
     * Only a CharacteristicWriteTask at the queue head carries a timer; its handler and task
     * fields are nulled after removal, so a second call returns early.
     */
    public void cancelPendingTimeout() {
        QueuedTask pendingWriteTask = this.taskQueue.peek();
        if (pendingWriteTask instanceof CharacteristicWriteTask) {
            CharacteristicWriteTask charTask = (CharacteristicWriteTask) pendingWriteTask;
            if ((charTask.handler == null) || (charTask.timeoutTask == null)) {
                return;
            }
            charTask.handler.removeCallbacks(charTask.timeoutTask);
            charTask.timeoutTask = null;
            charTask.handler = null;
        }
    }

    @Override
    public StateListener createProtocol(Context context) {
        // One GattConnector is created per session and reused afterwards, so only the first
        // Context passed in is kept.
        if (this.connector == null) {
            this.connector = new GattConnector(context);
        }
        return this.connector;
    }

    @Override
    public void setListener(ResponseHandler callback) {
        this.listener = callback;
    }

    @Override
    public void connect() {
        // The flag is set first so drainQueue can pass its check; if an operation is still marked
        // connecting, the request stays pending until writeBytes clears that flag and drains
        // again.
        this.drainRequested = true;
        drainQueue();
    }

    @Override
    public void disconnect() {
    }

    @Override
    public void setPriority(int priorityLevel) {
        // Hands the head task, the level and 1 to a DispatchRunnable on a new thread; with an
        // empty queue nothing happens.
        QueuedTask first = this.taskQueue.peek();
        if (first != null) {
            new Thread(new DispatchRunnable(first, priorityLevel, 1)).start();
        }
    }

    /**
     * Delivers the payload and chunk size to the head task's callback on a new thread, then clears
     * connecting and drains. The callback uses the task captured in first, so it still reaches the
     * right callback even if poll removes that task before the thread runs.
     */
    public void writeBytes(byte[] payload, int bytesPerChunkWrite) {
        QueuedTask first = this.taskQueue.peek();
        if (first != null) {
            new Thread(() -> first.callback.onResult(payload, bytesPerChunkWrite)).start();
            this.connecting = false;
            drainQueue();
        }
    }
}
