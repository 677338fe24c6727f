/*
 * Adapts a Kotlin Function1 to a LiveData Observer by passing each value to the function. Equality
 * and the hash code come from the wrapped function, so two wrappers around the same function
 * compare equal.
 */
package com.philips.dreammapper.feeds.view;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionAdapter;

import kotlin.Function;

public final class ObserverWrapper implements Observer, FunctionAdapter {
    public final Function1 function;

    public ObserverWrapper(Function1 function) {
        this.function = function;
    }

    @Override
    public final void onChanged(Object p0) {
        function.invoke(p0);
    }

    @Override
    public final Function<?> getFunctionDelegate() {
        return function;
    }


    @Override
    public final boolean equals(Object o) {
        boolean b = o instanceof Observer;
        // Any Observer that is also a FunctionAdapter counts as equal when its delegate equals
        // this function; anything else is unequal.
        if (b && o instanceof FunctionAdapter) {
            return Intrinsics.areEqual(function, ((FunctionAdapter) o).getFunctionDelegate());
        } else {
            return false;
        }

    }

    @Override
    public final int hashCode() {
        return function.hashCode();
    }


}
