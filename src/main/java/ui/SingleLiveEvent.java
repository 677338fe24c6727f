/*
 * A LiveData that hands each set value to at most one observer call. setValue raises the pending
 * flag before storing the value. observe wraps every observer in a dispatcher that forwards a
 * value only if it can clear that flag. With several observers, only the first one dispatched for
 * a value receives it, which is why the warning is logged. A later delivery of the same value,
 * such as to an observer registered afterwards, finds the flag already clear and is dropped.
 */
package ui;

import android.util.Log;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import kotlin.Unit;
import kotlin.Function;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Lambda;

import java.util.concurrent.atomic.AtomicBoolean;

public final class SingleLiveEvent<T> extends MutableLiveData<T> {
    public final AtomicBoolean pending = new AtomicBoolean(false);

    @Override
    public void observe(LifecycleOwner lifecycleOwner, Observer<? super T> observer) {
        Intrinsics.checkNotNullParameter(lifecycleOwner, "owner");
        if (hasObservers()) {
            Log.w("SingleLiveEvent", "Multiple observers registered but only one will be notified of changes.");
        }

        // Forwards a value only once per setValue call.
        class PendingDispatcher extends Lambda implements Function1 {
            @Override
            public Object invoke(Object obj) {
                // compareAndSet checks and clears the flag in one atomic step, so two dispatches
                // cannot both see true for one value.
                if (SingleLiveEvent.this.pending.compareAndSet(true, false)) {
                    observer.onChanged((T) obj);
                }
                return Unit.INSTANCE;
            }

            public PendingDispatcher() {
                super(1);
            }
        }
        PendingDispatcher pendingDispatcher = new PendingDispatcher();
        super.observe(lifecycleOwner, new ObserverWrapper(pendingDispatcher));
    }

    @Override
    public void setValue(T t) {
        // The flag is raised before super.setValue so the dispatch made inside that call already
        // finds it set.
        this.pending.set(true);
        super.setValue(t);
    }

    public static final class ObserverWrapper implements Observer, FunctionAdapter {
        public final Function1 function;

        @Override
        public final Function<?> getFunctionDelegate() {
            return this.function;
        }

        @Override
        public final void onChanged(Object obj) {
            this.function.invoke(obj);
        }

        @Override
        public final boolean equals(Object obj) {
            // Equality and hash follow only the wrapped function, so two wrappers around one
            // dispatcher count as the same observer.
            if ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) {
                return Intrinsics.areEqual(this.function, ((FunctionAdapter) obj).getFunctionDelegate());
            }
            return false;
        }

        @Override
        public final int hashCode() {
            return this.function.hashCode();
        }

        public ObserverWrapper(Function1 function) {
            this.function = function;
        }
    }
}
