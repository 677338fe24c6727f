/*
 * Returns the host activity's default view-model creation extras for the stored fragment, read at
 * each invocation; requireActivity throws if the fragment is not attached at that moment.
 */
package com.philips.dreammapper.remote.view;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Lambda;

public final class ActivityExtrasProvider extends Lambda implements kotlin.jvm.functions.Function0 {

    public final Fragment fragment;

    public ActivityExtrasProvider(kotlin.jvm.functions.Function0 extrasOverride, Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        return fragment.requireActivity().getDefaultViewModelCreationExtras();
    }
}
