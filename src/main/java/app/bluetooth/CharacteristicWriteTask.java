/*
 * A queued write to one GATT characteristic. execute sets the value and asks the stack to write
 * it. If the stack refuses, error 1 is reported on a new thread and the session moves to
 * QueueDrainStep. If the stack accepts, a 13-second main-thread timeout is armed that reports
 * error 1 unless something removes it first.
 */
package app.bluetooth;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.os.Handler;
import android.os.Looper;

import callbacks.DataCallback;

import java.lang.ref.WeakReference;
import java.util.Arrays;

public class CharacteristicWriteTask extends QueuedTask {
    public final BluetoothGatt gatt;
    public final BleDeviceSession connection;
    public final BluetoothGattCharacteristic characteristic;
    public final byte[] value;
    public Handler handler;
    public Runnable timeoutTask;

    public CharacteristicWriteTask(
            final BleDeviceSession connection,
            final BluetoothGatt gatt,
            final BluetoothGattCharacteristic characteristic,
            final byte[] bytes,
            final DataCallback callback) {
        super(1, callback);
        this.connection = connection;
        this.gatt = gatt;
        this.characteristic = characteristic;
        this.value = bytes;
    }

    @Override
    public void execute() {
        Arrays.toString(value);
        characteristic.setValue(value);
        Arrays.toString(characteristic.getValue());
        if (!gatt.writeCharacteristic(characteristic)) {
            new Thread(new DelayedTask(this, 0)).start();
            connection.changeState(new QueueDrainStep(new WeakReference<>(connection)));
        } else {
            // When a handler is reused, the earlier timeout is removed first, so at most one
            // timeout from this task is pending.
            if (handler != null && timeoutTask != null) {
                handler.removeCallbacks(timeoutTask);
            } else {
                handler = new Handler(Looper.getMainLooper());
            }
            this.timeoutTask = new DelayedTask(this, 0);
            // The delay is 13000 ms. The timeout runs DelayedTask kind 0, which calls
            // onError(null, 1) on the task's callback.
            handler.postDelayed(this.timeoutTask, 13000);
        }
    }
}
