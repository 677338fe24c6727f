/*
 * Resumes the waiting coroutine with each Boolean it receives, whatever the status; a null value
 * fails at booleanValue and nothing is resumed.
 */
package app.device.settings;

import callbacks.IndexedConsumer;

import kotlinx.coroutines.CancellableContinuation;

public final class BooleanPassCallback implements IndexedConsumer<Boolean> {
    /**
     * Cast from the wildcard type so that resumeWith can take a Boolean.
     */
    public final CancellableContinuation<Boolean> target;

    public BooleanPassCallback(CancellableContinuation<? super Boolean> cancellableContinuation) {
        this.target = (CancellableContinuation<Boolean>) cancellableContinuation;
    }

    @Override
    public void accept(Boolean value, int status) {
        this.target.resumeWith(Boolean.valueOf(value.booleanValue()));
    }
}
