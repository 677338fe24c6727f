/*
 * Resumes a waiting coroutine with the Boolean result of an indexed callback and ignores the
 * status code.
 */
package app.device.settings;

import callbacks.IndexedConsumer;
import kotlinx.coroutines.CancellableContinuation;

public final class BooleanObserver<T> implements IndexedConsumer {
    public final CancellableContinuation<Boolean> target;

    public BooleanObserver(CancellableContinuation<? super Boolean> target) {
        super();
        this.target = (CancellableContinuation<Boolean>) target;
    }

    @Override
    public void accept(Object result, int status) {
        // The cast throws ClassCastException if the result is not a Boolean, and a null result
        // passes through unchanged.
        Boolean value = (Boolean) result;
        CancellableContinuation continuation = this.target;
        continuation.resumeWith(value);
    }
}
