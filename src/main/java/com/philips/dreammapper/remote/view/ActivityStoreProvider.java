/*
 * Returns the store given by ViewModelStoreUtil for the stored fragment, labelled as the
 * activity's view-model store; it is looked up at each invocation, not when this provider is
 * constructed.
 */
package com.philips.dreammapper.remote.view;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Lambda;

import account.ViewModelStoreUtil;

public final class ActivityStoreProvider extends Lambda implements kotlin.jvm.functions.Function0 {

    public final Fragment fragment;

    public ActivityStoreProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        return ViewModelStoreUtil.requireViewModelStore(fragment, "requireActivity().viewModelStore");
    }
}
