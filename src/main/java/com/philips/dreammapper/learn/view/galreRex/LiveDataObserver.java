/*
 * Adapts a Kotlin one-argument function to a LiveData Observer, forwarding each changed value to
 * it. Equality and hash come from the wrapped function, so two adapters around the same function
 * compare equal.
 */
package com.philips.dreammapper.learn.view.galreRex;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.FunctionAdapter;

import kotlin.Function;

public final class LiveDataObserver implements Observer, FunctionAdapter {
    public final Function1 function;

    @Override
    public final boolean equals(Object obj) {
        // It is equal only to another object that is both an Observer and a FunctionAdapter and
        // whose delegate equals this function.
        if ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) {
            return Intrinsics.areEqual(this.function, ((FunctionAdapter) obj).getFunctionDelegate());
        }
        return false;
    }

    @Override
    public final Function<?> getFunctionDelegate() {
        return this.function;
    }

    @Override
    public final int hashCode() {
        return this.function.hashCode();
    }

    public LiveDataObserver(Function1 function) {
        this.function = function;
    }

    @Override
    public final void onChanged(Object obj) {
        this.function.invoke(obj);
    }
}
