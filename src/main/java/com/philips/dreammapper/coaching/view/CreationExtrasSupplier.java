/*
 * Supplies view-model creation extras when invoked, by returning the host activity's default
 * extras. The constructor ignores its first argument, and invoking before the fragment is attached
 * throws.
 */
package com.philips.dreammapper.coaching.view;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CreationExtrasSupplier extends Lambda implements Function0 {

    public final Fragment fragment;

    @Override
    public Object invoke() {
        return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
    }

    public CreationExtrasSupplier(Function0 extrasProducer, Fragment fragment2) {
        super(0);
        this.fragment = fragment2;
    }
}
