/*
 * When invoked, returns the default view-model creation extras of the fragment's host activity,
 * for view models kept in the activity's store. requireActivity throws if the fragment is not
 * attached yet.
 */
package com.philips.dreammapper.dashboard.view;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ActivityCreationExtrasGetter extends Lambda implements Function0 {
    public final Fragment fragment;

    public ActivityCreationExtrasGetter(Function0 extrasProducer, Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
    }
}
