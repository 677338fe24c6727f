/*
 * Wraps a fragment as a zero-argument function that returns it, so a Kotlin lazy can look up that
 * fragment as the view model store owner when first needed.
 */
package com.philips.dreammapper.bluetoothsetup.view;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class FragmentProvider extends Lambda implements Function0 {

    public final Fragment fragment;

    @Override
    public Object invoke() {
        return fragment;
    }

    public FragmentProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
