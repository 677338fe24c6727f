package app.ixsalio;

import app.beltarel.BeltaRelModel;
import callbacks2.IndexedConsumer;
import tt.l_2;

// Callback wrapper for String results
public final class NameResultCallback<T> implements IndexedConsumer {

    public final l_2<String> continuation;

    // Constructor to inject continuation
    public NameResultCallback(l_2<? super String> continuation) {
        this.continuation = (l_2<String>) continuation;
    }

    /**
     * A null result leaves the model unchanged but still reaches the continuation. A non-String
     * result throws ClassCastException.
     */
    @Override
    public void onResult(Object result, int replyCode) {
        String stringResult = (String) result;
        if (stringResult != null) {
            // Creates the shared model on first use so the software version can be stored.
            if (BeltaRelModel.instance == null) {
                BeltaRelModel.instance = new BeltaRelModel(null, null, null, null, null, false, 63);
            }
            BeltaRelModel model = BeltaRelModel.instance;
            if (model != null) {
                model.softwareVersion = stringResult;
            }
        }
        continuation.h(stringResult);
    }
}
