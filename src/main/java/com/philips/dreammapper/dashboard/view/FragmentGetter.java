/*
 * When invoked, returns the fragment it was built with. The dashboard container hands it to
 * OwnerGetter so that the fragment acts as its own view-model store owner.
 */
package com.philips.dreammapper.dashboard.view;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class FragmentGetter extends Lambda implements Function0 {
    public final Fragment fragment;

    public FragmentGetter(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return this.fragment;
    }
}
