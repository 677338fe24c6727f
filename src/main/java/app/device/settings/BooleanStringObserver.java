/*
 * Turns a Boolean callback result into text for a suspended coroutine. true resumes it with the
 * configured trueText, and false resumes it with "RASP_COMMAND_ERROR". The status code is not
 * consulted.
 */
package app.device.settings;

import callbacks.IndexedConsumer;
import kotlinx.coroutines.CancellableContinuation;
import kotlin.jvm.internal.Intrinsics;

public final class BooleanStringObserver implements IndexedConsumer<Boolean> {
    public final CancellableContinuation<String> target;
    public final String trueText;

    public BooleanStringObserver(CancellableContinuation<? super String> target, String trueText) {
        super();
        this.target = (CancellableContinuation<String>) target;
        this.trueText = trueText;
    }

    @Override
    public void accept(Boolean aBoolean, int status) {
        Boolean value = (Boolean) aBoolean;
        // A null result throws here before any resume, so the coroutine is left suspended.
        Intrinsics.checkNotNullExpressionValue(value, "aBoolean");
        if (value) {
            CancellableContinuation continuation = this.target;
            continuation.resumeWith(this.trueText);
        } else {
            CancellableContinuation continuation = this.target;
            continuation.resumeWith("RASP_COMMAND_ERROR");
        }
    }
}
