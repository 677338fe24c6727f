/*
 * Zero-argument function that returns a new empty ArrayList on every invoke; ConsentViewModel
 * passes the shared INSTANCE to a lazy initializer to build its consent row list.
 */
package com.philips.dreammapper.consent.viewmodel;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;

public final class ArrayListFactory extends Lambda implements Function0 {
    public static final ArrayListFactory INSTANCE = new ArrayListFactory();

    public ArrayListFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new ArrayList<>();
    }
}
