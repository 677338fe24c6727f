package connection;

import app.bluetooth.BaseDeviceConnection;

import java.lang.ref.WeakReference;

/**
 * A step of a device connection (StartStep, PollStep, QueueDrainStep, FailedStep). Written from the
 * steps and their callers: a step runs queued work in advance(), acts on entering in retry(),
 * answers a new connect request in reportError() and cleans up on leaving in onFinish(). The
 * connection calls the entry points below.
 */
public abstract class ConnectionState {
    public final WeakReference<BaseDeviceConnection> reference;

    protected ConnectionState(WeakReference<BaseDeviceConnection> reference) {
        this.reference = reference;
    }

    public abstract void advance();

    public abstract void retry();

    public abstract void reportError();

    public abstract void onFinish();

    /** Entering this step. */
    public void onEnter() {
        retry();
    }

    /** Leaving this step. */
    public void onExit() {
        onFinish();
    }

    /** A connect request reaches this step. */
    public void start() {
        reportError();
    }

    /** A task was queued on a BLE session. */
    public void onQueueChanged() {
        advance();
    }

    /** A task was queued on a classic connection. */
    public void drainQueue() {
        advance();
    }
}
