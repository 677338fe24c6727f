/*
 * Base for entries in a connection's task queue. A type code and a result callback are fixed at
 * construction, and each subclass does its work in execute.
 */
package app.bluetooth;

import callbacks.DataCallback;

public abstract class QueuedTask {
    public final DataCallback callback;
    public final int type;

    public QueuedTask(
            final int type,
            final DataCallback callback) {
        this.type = type;
        this.callback = callback;
    }

    public abstract void execute();
}
