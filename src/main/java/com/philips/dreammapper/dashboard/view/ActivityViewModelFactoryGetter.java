/*
 * When invoked, returns the host activity's default ViewModelProvider.Factory, so view models
 * shared with the activity are built by the activity's factory. It throws through requireActivity
 * when the fragment has no activity.
 */
package com.philips.dreammapper.dashboard.view;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;


public final class ActivityViewModelFactoryGetter extends Lambda implements Function0 {
    public final Fragment fragment;

    public ActivityViewModelFactoryGetter(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return this.fragment.requireActivity().getDefaultViewModelProviderFactory();
    }
}
