/*
 * Resumes a suspended coroutine with the string delivered to accept and ignores the index; a null
 * string is passed through as null.
 */
package callerel;

import callbacks.IndexedConsumer;

import kotlinx.coroutines.CancellableContinuation;

public final class StringCallback<T> implements IndexedConsumer {
    public final CancellableContinuation<String> continuation;

    @Override
    public void accept(Object obj, int i) {
        String str = (String) obj;
        this.continuation.resumeWith(str);
    }

    public  StringCallback(CancellableContinuation<? super String> cancellableContinuation) {
        this.continuation = (CancellableContinuation<String>) cancellableContinuation;
    }
}
