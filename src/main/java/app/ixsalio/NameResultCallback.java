/*
 * Turns a callback-style device reply into a resumed coroutine. A non-null String result is stored
 * as softwareVersion on the shared BeltaRelModel, which is created if absent. The continuation is
 * then resumed with the result, null included.
 */
package app.ixsalio;

import app.beltarel.BeltaRelModel;
import callbacks.IndexedConsumer;
import kotlinx.coroutines.CancellableContinuation;

// Callback wrapper for String results
public final class NameResultCallback<T> implements IndexedConsumer {

    public final CancellableContinuation<String> continuation;

    // Constructor to inject continuation
    public NameResultCallback(CancellableContinuation<? super String> continuation) {
        this.continuation = (CancellableContinuation<String>) continuation;
    }

    @Override
    public void accept(Object result, int replyCode) {
        // Throws ClassCastException if the reply is not a String; replyCode is ignored.
        String stringResult = (String) result;
        if (stringResult != null) {
            if (BeltaRelModel.sharedInstance == null) {
                BeltaRelModel.sharedInstance = new BeltaRelModel(null, null, null, null, null, false, 63);
            }
            BeltaRelModel model = BeltaRelModel.sharedInstance;
            if (model != null) {
                model.softwareVersion = stringResult;
            }
        }
        // A continuation can be resumed only once, so each instance handles a single reply.
        continuation.resumeWith(stringResult);
    }
}
