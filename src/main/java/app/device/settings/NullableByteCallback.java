/*
 * Resumes target with a Byte reply widened to an Integer, skipping null replies and ignoring
 * status.
 */
package app.device.settings;

import callbacks.IndexedConsumer;

import kotlinx.coroutines.CancellableContinuation;

public final class NullableByteCallback<T> implements IndexedConsumer {
    public final CancellableContinuation<Integer> target;

    public NullableByteCallback(CancellableContinuation<? super Integer> cancellableContinuation) {
        this.target = (CancellableContinuation<Integer>) cancellableContinuation;
    }

    @Override
    public void accept(Object value, int status) {
        Byte b = (Byte) value;
        // A null reply leaves the coroutine suspended. Widening sign-extends, so an unsigned byte
        // of 240 arrives as -16.
        if (b != null) {
            this.target.resumeWith(Integer.valueOf(b.byteValue()));
        }
    }
}
