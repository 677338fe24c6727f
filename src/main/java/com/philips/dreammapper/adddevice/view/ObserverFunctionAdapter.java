/*
 * Adapts a Kotlin Function1 into a LiveData Observer, so EnterDsnFragment can register its
 * functions as observers. Two adapters wrapping the same function compare equal and share a hash
 * code, so LiveData treats them as one observer.
 */
package com.philips.dreammapper.adddevice.view;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.FunctionAdapter;

import kotlin.Function;

public final class ObserverFunctionAdapter implements Observer, FunctionAdapter {

    public final Function1 function;

    @Override
    public final boolean equals(Object other) {
        // Equal only to another Observer that is also a FunctionAdapter and wraps an equal
        // function.
        return (other instanceof Observer)
                && (other instanceof FunctionAdapter) ? Intrinsics.areEqual(function, ((FunctionAdapter) other).getFunctionDelegate()) : false;
    }

    @Override
    public final int hashCode() {
        return function.hashCode();
    }

    public ObserverFunctionAdapter(Function1 function) {
        this.function = function;
    }

    @Override
    public final Function<?> getFunctionDelegate() {
        return function;
    }

    @Override
    public final void onChanged(Object value) {
        function.invoke(value);
    }
}
