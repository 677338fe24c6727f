/*
 * Widens a Byte reply to an Integer and resumes target with it; the status argument plays no part.
 */
package app.device.settings;

import callbacks.IndexedConsumer;

import kotlinx.coroutines.CancellableContinuation;

public final class OptionalByteCallback<T> implements IndexedConsumer {
    public final CancellableContinuation<Integer> target;

    public OptionalByteCallback(CancellableContinuation<? super Integer> cancellableContinuation) {
        this.target = (CancellableContinuation<Integer>) cancellableContinuation;
    }

    @Override
    public void accept(Object value, int status) {
        Byte b = (Byte) value;
        // With a null reply nothing is resumed. Widening keeps the sign, so the byte -1 becomes
        // Integer -1, not 255.
        if (b != null) {
            this.target.resumeWith(Integer.valueOf(b.byteValue()));
        }
    }
}
