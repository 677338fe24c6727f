/*
 * Adapts a one-argument function into a LiveData Observer. Each emitted value goes to the
 * function, and equality and hash follow the function, so two wrappers of one function count as
 * the same observer.
 */
package com.philips.dreammapper.changephone.view;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class LiveDataObserverWrapper implements Observer, FunctionAdapter {

    public final Function1 function;

    @Override
    public final boolean equals(Object o) {
        // Only another Observer that is also a FunctionAdapter with an equal delegate matches; any
        // other object, null included, is unequal.
        return o instanceof Observer && o instanceof FunctionAdapter
                ? Intrinsics.areEqual(function, ((FunctionAdapter) o).getFunctionDelegate()) : false;
    }

    @Override
    public final int hashCode() {
        return function.hashCode();
    }

    public LiveDataObserverWrapper(Function1 function) {
        this.function = function;
    }

    @Override
    public final Function<?> getFunctionDelegate() {
        return function;
    }

    @Override
    public final void onChanged(Object o1) {
        function.invoke(o1);
    }

}
