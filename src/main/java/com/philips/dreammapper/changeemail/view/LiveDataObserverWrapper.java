package com.philips.dreammapper.changeemail.view;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.FunctionAdapter;

import kotlin.Function;

/**
 * Adapts a function to a LiveData Observer. equals accepts only objects that are both Observer and
 * f_2 and compares their a() results with z1_2.b. hashCode is the function's hash.
 */
public final class LiveDataObserverWrapper implements Observer, f_2 {
    public final l_2 function;

    public LiveDataObserverWrapper(l_2 function) {
        this.function = function;
    }

    @Override
    public final void onChanged(Object value) {
        function.invoke(value);
    }

    @Override
    public final a_2<?> a() {
        return function;
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof Observer && other instanceof f_2 ? z1_2.b(function, ((f_2) other).a()) : false;
    }

    @Override
    public final int hashCode() {
        return function.hashCode();
    }
}
