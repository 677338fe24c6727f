/*
 * Bridges a Boolean callback to a coroutine: accept resumes target with the delivered value and
 * ignores status.
 */
package app.device.settings;

import callbacks.IndexedConsumer;

import kotlinx.coroutines.CancellableContinuation;

public final class BooleanCallback implements IndexedConsumer<Boolean> {
    public final CancellableContinuation<Boolean> target;

    public BooleanCallback(CancellableContinuation<? super Boolean> cancellableContinuation) {
        this.target = (CancellableContinuation<Boolean>) cancellableContinuation;
    }

    /**
     * Unboxing means a null value throws NullPointerException before anything is resumed.
     */
    @Override
    public void accept(Boolean value, int status) {
        this.target.resumeWith(Boolean.valueOf(value.booleanValue()));
    }
}
