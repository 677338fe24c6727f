/*
 * Runnable that delivers a value to a QueuedTask's callback on whatever thread runs it. Kind 0
 * calls onResult and kind 1 calls onError, both with a null first argument; any other kind does
 * nothing.
 */
package app.bluetooth;


public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final int value;

    public DispatchRunnable(Object target, int value, int kind) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override 
    public final void run() {
        switch (this.kind) {
            case 0:
                ((QueuedTask) this.target).callback.onResult(null, this.value);
                return;
            case 1:
                ((QueuedTask) this.target).callback.onError(null, this.value);
                return;
            // The other kinds of this shrunk runnable belonged to the Material library's side sheet.
            default:
                return;
        }
    }
}
