/*
 * Connection state that starts the task at the head of the connection's queue. advance() runs only
 * when the queue is not empty, and only for a BleDeviceSession that is not already connecting or
 * for any BluetoothConnection. It switches the state to FailedStep before running the head task,
 * so an error reported meanwhile yields 2005 rather than this state's 2009. retry() is advance()
 * while the connection is alive.
 */
package app.bluetooth;

import connection.ConnectionState;

import java.lang.ref.WeakReference;

public class QueueDrainStep extends ConnectionState
{
    public QueueDrainStep(final WeakReference<BaseDeviceConnection> weakReference) {
        super(weakReference);
    }
    
    @Override
    public void reportError() {
        final BaseDeviceConnection baseDeviceConnection = (BaseDeviceConnection)((WeakReference<?>)this.reference).get();
        if (baseDeviceConnection != null) {
            ((ConnectResultHandler)baseDeviceConnection.callback).onResult(baseDeviceConnection, 2009);
        }
    }
    
    @Override
    public void retry() {
        if (((WeakReference<?>)this.reference).get() != null) {
            this.advance();
        }
    }
    
    @Override
    public void onFinish() {
    }
    
    @Override
    public void advance() {
        final BaseDeviceConnection baseDeviceConnection = (BaseDeviceConnection)((WeakReference<?>)this.reference).get();
        if (baseDeviceConnection != null && !baseDeviceConnection.taskQueue.isEmpty()) {
            if ((baseDeviceConnection instanceof BleDeviceSession && !baseDeviceConnection.connecting) || baseDeviceConnection instanceof BluetoothConnection) {
                baseDeviceConnection.changeState(new FailedStep((WeakReference<BaseDeviceConnection>)this.reference));
                synchronized (baseDeviceConnection) {
                    // peek() does not remove the task; it stays at the head of the queue while it
                    // runs.
                    final QueuedTask queuedTask = baseDeviceConnection.taskQueue.peek();
                    if (queuedTask != null) {
                        // A type-1 task, such as a WriteJob, sets connecting. That flag stops
                        // later advances for a BleDeviceSession until it is cleared.
                        if (queuedTask.type == 1) {
                            baseDeviceConnection.connecting = true;
                        }
                        queuedTask.execute();
                    }
                }
            }
        }
    }
}
