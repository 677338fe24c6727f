/*
 * A Kotlin Function0 that returns a new empty ArrayList<Integer> on each call. ProfileViewModel
 * passes its shared INSTANCE to LazyKt.lazy, so the list is made on first use.
 */
package com.philips.dreammapper.profile.viewmodel;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;

public final class ArrayListSupplier extends Lambda implements Function0 {
    public static final ArrayListSupplier INSTANCE = new ArrayListSupplier();

    public ArrayListSupplier() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new ArrayList<Integer>();
    }
}
