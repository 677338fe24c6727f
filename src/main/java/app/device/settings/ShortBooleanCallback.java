/*
 * Resumes a coroutine with a Short: defaultValue for a true reply with status equal to
 * StatusCodes.OK, and 1001 otherwise.
 */
package app.device.settings;

import app.ble.command.StatusCodes;
import callbacks.IndexedConsumer;

import kotlinx.coroutines.CancellableContinuation;

public final class ShortBooleanCallback implements IndexedConsumer<Boolean> {
    public final CancellableContinuation<Short> target;
    /**
     * Despite the name, this is the success value, sent only for a true reply with OK status.
     */
    public final short defaultValue;

    public ShortBooleanCallback(CancellableContinuation<? super Short> cancellableContinuation, short s) {
        this.target = (CancellableContinuation<Short>) cancellableContinuation;
        this.defaultValue = s;
    }

    @Override
    public void accept(Boolean value, int status) {
        if (value.booleanValue() && status == StatusCodes.OK) {
            this.target.resumeWith(this.defaultValue);
        } else {
            // A false value, or true with any status other than OK, resumes with 1001.
            this.target.resumeWith((short) 1001);
        }
    }
}
