/*
 * Base for back-press handlers: subclasses implement handleOnBackPressed, and the enabled flag
 * marks whether the dispatcher may pick this callback. setEnabled notifies an optional listener,
 * and cancelCallbacks cancels every registered cancellable.
 */
package androidx.activity;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class OnBackPressedCallback {
    public final CopyOnWriteArrayList<Cancellable> cancellables;
    public boolean enabled;
    public Function0<Unit> enabledChangedListener;

    public OnBackPressedCallback(boolean enabled) {
        this.enabled = enabled;
        this.cancellables = new CopyOnWriteArrayList<>();
    }

    public abstract void handleOnBackPressed();

    public final void cancelCallbacks() {
        Iterator<Cancellable> it = this.cancellables.iterator();
        while (it.hasNext()) {
            it.next().cancel();
        }
    }

    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
        // The listener runs on every call, even when the value did not change.
        Function0<Unit> function0 = this.enabledChangedListener;
        if (function0 != null) {
            function0.invoke();
        }
    }
}
