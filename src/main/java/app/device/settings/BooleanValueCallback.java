/*
 * Resumes a coroutine with a Boolean reply only when status equals StatusCodes.OK; for any other
 * status this callback leaves target suspended.
 */
package app.device.settings;

import app.ble.command.StatusCodes;
import callbacks.IndexedConsumer;

import kotlinx.coroutines.CancellableContinuation;

public final class BooleanValueCallback<T> implements IndexedConsumer {
    public final CancellableContinuation<Boolean> target;

    public BooleanValueCallback(CancellableContinuation<? super Boolean> cancellableContinuation) {
        this.target = (CancellableContinuation<Boolean>) cancellableContinuation;
    }

    @Override
    public void accept(Object value, int status) {
        // The cast and unboxing run before the status check, so a null or non-Boolean value throws
        // even when status is not OK.
        boolean booleanValue = ((Boolean) value).booleanValue();
        if (status == StatusCodes.OK) {
            this.target.resumeWith(Boolean.valueOf(booleanValue));
        }
    }
}
