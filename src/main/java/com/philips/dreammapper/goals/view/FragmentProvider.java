/*
 * Function0 that captures a fragment and returns that same instance on each invoke.
 * GoalsDetailFragment wraps it in OwnerProvider, so the fragment is its own view model store
 * owner.
 */
package com.philips.dreammapper.goals.view;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class FragmentProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    public FragmentProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        return this.fragment;
    }
}
