/*
 * Wraps a classic Bluetooth socket and its two streams as a device connection that runs reads and
 * writes as queued jobs. write and read check the socket under one side of lock, add a WriteJob or
 * ReadJob to taskQueue and ask currentState to drain it. If the socket is missing or not
 * connected, they report error code 1 on a new thread and switch to a QueueDrainStep instead.
 * SocketConnector fills socket and the streams once connected, and canConnect clears the queue,
 * returns to a StartStep and closes them again.
 */
package app.bluetooth;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import app.ble.command.ResponseHandler;
import callbacks.DataCallback;

public class BluetoothConnection extends BaseDeviceConnection {
    public static final int STATE_CONNECTED = 0;

    /**
     * Writes take the exclusive side and reads the shared side, so several reads may be queued at
     * once while a write holds the others off.
     */
    public final ReentrantReadWriteLock lock = new ReentrantReadWriteLock();

    public BluetoothSocket socket;
    public InputStream inputStream;
    public OutputStream outputStream;

    @Override
    public void setListener(ResponseHandler listener) {
    }

    @Override
    public boolean canConnect() {
        // Pending jobs are dropped before the streams close, so none runs against a closed stream.
        // An IOException while closing returns false and leaves the fields after it unclosed.
        taskQueue.clear();
        changeState(new StartStep(new WeakReference<>(this)));
        try {
            if (inputStream != null) {
                inputStream.close();
                inputStream = null;
            }
            if (outputStream != null) {
                outputStream.close();
                outputStream = null; // Prevent closing again
            }
            if (socket != null) {
                socket.close();
                socket = null; // Prevent closing again
            }
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    @Override
    public int getStateCode() {
        return 3;
    }

    @Override
    public void setPriority(int priority) {
        // Only the head job is told, with priority passed as an onResult value on a new thread;
        // the job itself stays in the queue.
        QueuedTask task = taskQueue.peek();
        if (task != null) {
            new Thread(new DispatchRunnable(task, priority, 0)).start();
        }
    }

    @Override
    public void connect() {
        taskQueue.poll();
        changeState(new QueueDrainStep(new WeakReference<>(this)));
    }

    @Override
    public void disconnect() {
        QueuedTask task = taskQueue.peek();
        if (task instanceof ReadJob) {
            ((ReadJob) task).startReading();
        }
    }

    public BluetoothConnection(BluetoothDevice device) {
        super(device);
    }

    @Override
    public StateListener createProtocol(Context context) {
        return new SocketConnector(context);
    }

    @Override
    public void write(String serviceUUID, String charUUID, byte[] data, DataCallback callback) {
        try {
            lock.writeLock().lock();
            if (socket == null || !socket.isConnected()) {
                new Thread(() -> callback.onError(null, 1)).start();
                changeState(new QueueDrainStep(new WeakReference<>(this)));
                return;
            }
            WriteJob task = new WriteJob(this, outputStream, data, callback);
            taskQueue.add(task);
            currentState.drainQueue();
        } finally {
            lock.writeLock().unlock();
        }
    }

    public void read(DataCallback callback) {
        try {
            lock.readLock().lock();
            if (socket == null || !socket.isConnected()) {
                new Thread(() -> callback.onError(null, 1)).start();
                changeState(new QueueDrainStep(new WeakReference<>(this)));
                return;
            }
            ReadJob task = new ReadJob(inputStream, callback);
            taskQueue.add(task);
            currentState.drainQueue();
        } finally {
            lock.readLock().unlock();
        }
    }

}
