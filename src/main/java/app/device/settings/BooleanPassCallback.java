package app.device.settings;

import callbacks2.IndexedConsumer;

import kotlinx.coroutines.CancellableContinuation;

/**
 * Resumes for every index. A null value throws when unboxed.
 */
public final class BooleanPassCallback<T> implements IndexedConsumer {
    public final CancellableContinuation<Boolean> target;

    public BooleanPassCallback(CancellableContinuation<? super Boolean> cancellableContinuation) {
        this.target = (CancellableContinuation<Boolean>) cancellableContinuation;
    }

    @Override
    public void accept(Object t, int i) {
        this.target.resumeWith(Boolean.valueOf(((Boolean) t).booleanValue()));
    }
}
