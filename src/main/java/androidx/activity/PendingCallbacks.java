/*
 * Holds a list of callbacks guarded by a lock. cancelAll marks the holder finished, invokes each
 * queued callback in insertion order while still holding the lock, and then empties the list.
 */
package androidx.activity;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Executor;

public final class PendingCallbacks {
    public final Function0<Unit> callback;
    public final List<Function0<Unit>> callbacks;
    public boolean finished;
    public final Object lock;

    public PendingCallbacks(Executor executor, Function0<Unit> function0) {
        this.callback = function0;
        this.lock = new Object();
        this.callbacks = new ArrayList<>();
    }

    public final void cancelAll() {
        synchronized (this.lock) {
            // finished is set before the callbacks run, so it already reads true while they
            // execute.
            this.finished = true;
            Iterator<Function0<Unit>> it = this.callbacks.iterator();
            while (it.hasNext()) {
                it.next().invoke();
            }
            this.callbacks.clear();
        }
    }
}
