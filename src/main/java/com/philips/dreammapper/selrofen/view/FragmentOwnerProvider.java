/*
 * Function0 that returns the fragment given at construction; DeviceFriendlyNameFragment uses it as
 * the producer of its view model store owner.
 */
package com.philips.dreammapper.selrofen.view;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class FragmentOwnerProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    public FragmentOwnerProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        return this.fragment;
    }
}
