/*
 * Adapts a Kotlin one-argument function to a LiveData Observer, handing each changed value to that
 * function. Equality and hash code follow the wrapped function, so two adapters around the same
 * function count as the same observer.
 */
package com.philips.dreammapper.reminders.view;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class LambdaObserver implements Observer, FunctionAdapter {
    public final Function1 function;

    public LambdaObserver(Function1 function) {
        this.function = function;
    }

    @Override
    public final boolean equals(Object other) {
        // Equal only to an object that is both an Observer and a FunctionAdapter and whose
        // delegate equals this function.
        return other instanceof Observer && other instanceof FunctionAdapter ? Intrinsics.areEqual(function, ((FunctionAdapter) other).getFunctionDelegate()) : false;
    }

    @Override
    public final Function<?> getFunctionDelegate() {
        return this.function;
    }

    @Override
    public final int hashCode() {
        return function.hashCode();
    }

    @Override
    public final void onChanged(Object obj) {
        function.invoke(obj);
    }
}
