/*
 * Returns the fragment it was built with on every call; EquipmentFragment uses it as the producer
 * behind its view model store owner lazy.
 */
package com.philips.dreammapper.learn.view.equipment;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Lambda;

public final class FragmentProvider extends Lambda implements kotlin.jvm.functions.Function0 {
    public final Fragment fragment;

    public FragmentProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return this.fragment;
    }
}
