/*
 * Lets a Kotlin Function1 act as a LiveData Observer by passing each changed value to that
 * function. Equality and hash code follow the wrapped function, so two wrappers around one
 * function count as the same observer.
 */
package com.philips.dreammapper.dashboard.view;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.FunctionAdapter;

import kotlin.Function;

public final class LambdaObserver implements Observer, FunctionAdapter {
    public final Function1 function;

    public LambdaObserver(Function1 function) {
        this.function = function;
    }

    @Override
    public final boolean equals(Object obj) {
        // True only for another object that is both an Observer and a FunctionAdapter and whose
        // delegate equals this function; anything else, including null, gives false.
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
    public final void onChanged(Object obj) {
        this.function.invoke(obj);
    }

    @Override
    public final int hashCode() {
        // Uses the function's hash so that wrappers that are equal also hash alike.
        return this.function.hashCode();
    }
}
