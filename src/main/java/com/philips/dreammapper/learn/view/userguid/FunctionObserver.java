/*
 * Adapts a Kotlin Function1 to a lifecycle Observer by forwarding each changed value to the
 * function. Equality and hash code follow the wrapped function, so two wrappers around the same
 * function compare equal, for example when an observer is looked up for removal.
 */
package com.philips.dreammapper.learn.view.userguid;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.FunctionAdapter;

import kotlin.Function;

public final class FunctionObserver implements Observer, FunctionAdapter {
    public final Function1 function;

    @Override
    public final void onChanged(Object obj) {
        function.invoke(obj);
    }

    @Override
    public final boolean equals(Object other) {
        return (other instanceof Observer) && (other instanceof FunctionAdapter) && Intrinsics.areEqual(function, ((FunctionAdapter) other).getFunctionDelegate());
    }

    @Override
    public final Function<?> getFunctionDelegate() {
        return function;
    }

    @Override
    public final int hashCode() {
        return function.hashCode();
    }

    public FunctionObserver(Function1 function) {
        this.function = function;
    }
}
