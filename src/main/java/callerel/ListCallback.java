/*
 * Bridges a callback that delivers a list and an index into a suspended coroutine, resuming it
 * with the list and ignoring the index.
 */
package callerel;

import java.util.List;

import callbacks.IndexedConsumer;

import kotlin.collections.EmptyList;

import kotlinx.coroutines.CancellableContinuation;

public final class ListCallback<T> implements IndexedConsumer {
    public final CancellableContinuation<List<Short>> continuation;

    @Override
    public void accept(Object obj, int i) {
        List list = (List) obj;
        CancellableContinuation<List<Short>> cancellableContinuation = this.continuation;
        // A null list resumes the coroutine with an empty list, so the waiting code does not
        // receive null on this path.
        if (list != null) {
            cancellableContinuation.resumeWith(list);
        } else {
            cancellableContinuation.resumeWith(EmptyList.INSTANCE);
        }
    }

    public ListCallback(CancellableContinuation<? super List<Short>> cancellableContinuation) {
        this.continuation = (CancellableContinuation<List<Short>>) (CancellableContinuation) cancellableContinuation;
    }
}
