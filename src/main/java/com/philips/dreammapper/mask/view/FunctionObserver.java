/*
 * Adapts a one-argument function into a LiveData Observer by passing each changed value straight
 * to that function. Equality and hash code follow the wrapped function, so two observers that wrap
 * the same function count as equal.
 */
package com.philips.dreammapper.mask.view;

import androidx.lifecycle.Observer;

import kotlin.Function;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.FunctionAdapter;

public final class FunctionObserver implements Observer, FunctionAdapter {

    public final Function1 function;

    public FunctionObserver(Function1 function) {
        this.function = function;
    }

    @Override
    public final void onChanged(Object value) {
        function.invoke(value);
    }

    @Override
    public final Function<?> getFunctionDelegate() {
        return function;
    }

    @Override
    public final boolean equals(Object other) {
        // Equal only to an object that is both an Observer and a FunctionAdapter whose delegate
        // equals this function; Intrinsics.areEqual also copes with a null delegate.
        return (other instanceof Observer)
                && (other instanceof FunctionAdapter)
                && Intrinsics.areEqual(function, ((FunctionAdapter) other).getFunctionDelegate());
    }

    @Override
    public final int hashCode() {
        return function.hashCode();
    }
}
