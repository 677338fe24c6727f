package com.philips.dreammapper.dashboard.view;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.FunctionAdapter;

import kotlin.Function;

/**
 * Adapts a function to LiveData's Observer. equals and hashCode follow the wrapped function, so
 * two wrappers of the same function compare equal.
 */
public final class LambdaObserver implements Observer, f_2 {
    public final l_2 function;

    public LambdaObserver(l_2 function) {
        this.function = function;
    }

    @Override
    public final boolean equals(Object obj) {
        if ((obj instanceof Observer) && (obj instanceof f_2)) {
            return Intrinsics.areEqual(this.function, ((f_2) obj).a());
        }
        return false;
    }

    @Override
    public final a_2<?> a() {
        return this.function;
    }

    @Override
    public final void onChanged(Object obj) {
        this.function.invoke(obj);
    }

    @Override
    public final int hashCode() {
        return this.function.hashCode();
    }
}
