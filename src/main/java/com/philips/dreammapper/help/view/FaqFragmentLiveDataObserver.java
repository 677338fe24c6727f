/*
 * Adapts a Kotlin one-argument function to a LiveData Observer, passing each changed value
 * straight to that function.
 */
package com.philips.dreammapper.help.view;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.FunctionAdapter;

public final class FaqFragmentLiveDataObserver implements Observer, FunctionAdapter {
    public final Function1 function;

    @Override
    public final boolean equals(final Object o) {
        // Equality and hash follow the wrapped function, so two adapters around the same function
        // compare equal.
        return ((o instanceof Observer) && (o instanceof FunctionAdapter)) && Intrinsics.areEqual(getFunctionDelegate(), ((FunctionAdapter) o).getFunctionDelegate());
    }

    @Override
    public final int hashCode() {
        return getFunctionDelegate().hashCode();
    }

    public FaqFragmentLiveDataObserver(Function1 function) {
        this.function = function;
    }

    @Override
    public final void onChanged(Object obj) {
        this.function.invoke(obj);
    }

    @Override
    public final Function<?> getFunctionDelegate() {
        return this.function;
    }
}
