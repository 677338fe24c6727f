/*
 * Resumes target with a reply narrowed to a byte, but only when status equals StatusCodes.OK;
 * other statuses leave it suspended.
 */
package app.device.settings;

import app.ble.command.StatusCodes;
import callbacks.IndexedConsumer;

import kotlinx.coroutines.CancellableContinuation;

public final class ByteValueCallback<T> implements IndexedConsumer {
    public final CancellableContinuation<Byte> target;

    public ByteValueCallback(CancellableContinuation<? super Byte> cancellableContinuation) {
        this.target = (CancellableContinuation<Byte>) cancellableContinuation;
    }

    @Override
    public void accept(Object value, int status) {
        // byteValue keeps the low eight bits, so 300 becomes 44 and 200 becomes -56.
        byte byteValue = ((Number) value).byteValue();
        if (status == StatusCodes.OK) {
            this.target.resumeWith(Byte.valueOf(byteValue));
        }
    }
}
