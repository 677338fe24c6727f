/*
 * Forwards each Boolean received to target.resumeWith, unboxing and reboxing it; status is
 * ignored, so each call with a non-null value resumes the coroutine.
 */
package app.device.settings;

import callbacks.IndexedConsumer;

import kotlinx.coroutines.CancellableContinuation;

public final class BooleanUnwrapCallback implements IndexedConsumer<Boolean> {
    public final CancellableContinuation<Boolean> target;

    public BooleanUnwrapCallback(CancellableContinuation<? super Boolean> cancellableContinuation) {
        this.target = (CancellableContinuation<Boolean>) cancellableContinuation;
    }

    /**
     * A null value throws at booleanValue, so the coroutine is not resumed.
     */
    @Override
    public void accept(Boolean value, int status) {
        this.target.resumeWith(Boolean.valueOf(value.booleanValue()));
    }
}
