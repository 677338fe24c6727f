/*
 * Resumes target with a numeric reply narrowed to a short and widened back to int, but only when
 * status equals StatusCodes.OK; other statuses leave it suspended.
 */
package app.device.settings;

import app.ble.command.StatusCodes;
import callbacks.IndexedConsumer;

import kotlinx.coroutines.CancellableContinuation;

public final class ShortValueCallback<T> implements IndexedConsumer {
    public final CancellableContinuation<Integer> target;

    public ShortValueCallback(CancellableContinuation<? super Integer> cancellableContinuation) {
        this.target = (CancellableContinuation<Integer>) cancellableContinuation;
    }

    @Override
    public void accept(Object value, int status) {
        // Narrowing keeps the low 16 bits, so 70000 arrives as 4464 and 40000 arrives as -25536.
        short shortValue = ((Number) value).shortValue();
        if (status == StatusCodes.OK) {
            this.target.resumeWith((int) shortValue);
        }
    }
}
