/*
 * Returns the host activity's default view-model factory for the stored fragment, read at each
 * invocation, so the view model is built with the activity's factory; calling it while detached
 * throws.
 */
package com.philips.dreammapper.remote.view;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Lambda;


public final class ActivityFactoryProvider extends Lambda implements kotlin.jvm.functions.Function0 {

    public final Fragment fragment;

    public ActivityFactoryProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        return fragment.requireActivity().getDefaultViewModelProviderFactory();
    }
}
