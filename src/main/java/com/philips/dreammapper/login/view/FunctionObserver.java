/*
 * Adapts a one-argument function into a LiveData Observer, and each new value goes straight to
 * that function. Equality and hashing follow the wrapped function, so two adapters around the same
 * function count as one observer.
 */
package com.philips.dreammapper.login.view;

import androidx.lifecycle.Observer;

import kotlin.Function;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.FunctionAdapter;

public final class FunctionObserver implements Observer, FunctionAdapter {
    public final Function1 function;

    @Override
    public final boolean equals(Object other) {
        boolean equal = false;
        // Any object that is both an Observer and a FunctionAdapter compares by its delegate.
        // Everything else, null included, is unequal.
        if (other instanceof Observer && other instanceof FunctionAdapter) {
            equal = Intrinsics.areEqual(this.function, ((FunctionAdapter) other).getFunctionDelegate());
        }

        return equal;
    }

    @Override
    public final int hashCode() {
        return function.hashCode();
    }

    public FunctionObserver(Function1 function) {
        this.function = function;
    }

    @Override
    public final Function<?> getFunctionDelegate() {
        return this.function;
    }

    @Override
    public final void onChanged(Object value) {
        this.function.invoke(value);
    }
}
