/*
 * Lets a Kotlin Function1 act as a LiveData Observer: onChanged hands each emitted value straight
 * to the wrapped function and ignores its result.
 */
package com.philips.dreammapper.forgetpassword.view;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.FunctionAdapter;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Function;

/**
 * Adapts a function to a LiveData observer.
 */
public final class FunctionObserver implements Observer, FunctionAdapter {
    public final Function1 function;

    /**
     * Two adapters count as equal whenever they wrap equal functions, even if they are distinct
     * instances; hashCode uses the same function, so equal adapters also hash alike.
     */
    @Override
    public final boolean equals(Object obj) {
        return obj instanceof Observer && obj instanceof FunctionAdapter
                ? Intrinsics.areEqual(this.function, ((FunctionAdapter) obj).getFunctionDelegate())
                : false;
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
        return function;
    }

    @Override
    public final void onChanged(Object obj) {
        function.invoke(obj);
    }
}
