/*
 * Passes an Integer reply straight to target.resumeWith without checking status or null, so a null
 * reply resumes the coroutine with null.
 */
package app.device.settings;

import callbacks.IndexedConsumer;

import device.protocol.ComfortDetails;

import kotlinx.coroutines.CancellableContinuation;

public final class IntegerResponseCallback implements IndexedConsumer {
    public final CancellableContinuation<Integer> target;

    public IntegerResponseCallback(CancellableContinuation<? super Integer> cancellableContinuation) {
        this.target = (CancellableContinuation<Integer>) cancellableContinuation;
    }

    @Override
    public void accept(Object value, int status) {
        // A value of any other type throws ClassCastException here.
        Integer level = (Integer) value;
        this.target.resumeWith(level);
    }
}
