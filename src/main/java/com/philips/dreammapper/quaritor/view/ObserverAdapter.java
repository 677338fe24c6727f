/*
 * Adapts a Kotlin Function1 to a LiveData Observer by passing each changed value to the function.
 * Equality and hashCode are based on the wrapped function.
 */
package com.philips.dreammapper.quaritor.view;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.FunctionAdapter;

import kotlin.Function;

public final class ObserverAdapter implements Observer, FunctionAdapter {
    public final Function1 function;

    public ObserverAdapter(Function1 function) {
        this.function = function;
    }

    @Override
    public final boolean equals(Object other) {
        // Equal to any object that is both an Observer and a FunctionAdapter and has an equal
        // function delegate, including another ObserverAdapter wrapping the same function.
        if ((other instanceof Observer) && (other instanceof FunctionAdapter)) {
            return Intrinsics.areEqual(this.function, ((FunctionAdapter) other).getFunctionDelegate());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Hashes the wrapped function, which keeps hashCode consistent with equals.
        return this.function.hashCode();
    }

    @Override
    public final Function<?> getFunctionDelegate() {
        return this.function;
    }

    @Override
    public final void onChanged(Object p1) {
        this.function.invoke(p1);
    }
}
