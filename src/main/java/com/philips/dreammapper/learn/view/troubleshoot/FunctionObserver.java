/*
 * Adapts a Kotlin one-argument function into a LiveData observer, passing each value delivered to
 * onChanged straight to that function.
 */
package com.philips.dreammapper.learn.view.troubleshoot;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class FunctionObserver implements Observer, FunctionAdapter {
    public final Function1 function;

    @Override // kotlin.jvm.internal.FunctionAdapter
    public final Function<?> getFunctionDelegate() {
        return this.function;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        this.function.invoke(obj);
    }

    public FunctionObserver(Function1 function) {
        this.function = function;
    }

    /**
     * Observers count as equal when both are function adapters wrapping equal functions, so
     * wrapping one function twice gives equal observers. hashCode uses the same delegate to stay
     * consistent with this.
     */
    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        return (obj instanceof Observer) && (obj instanceof FunctionAdapter) && Intrinsics.areEqual(getFunctionDelegate(), ((FunctionAdapter) obj).getFunctionDelegate());
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return getFunctionDelegate().hashCode();
    }
}
