/*
 * When invoked, returns the view-model store for activity-scoped view models. The store comes from
 * ViewModelStoreUtil.requireViewModelStore, given the fragment and the text
 * "requireActivity().viewModelStore".
 */
package com.philips.dreammapper.dashboard.view;

import androidx.fragment.app.Fragment;

import account.ViewModelStoreUtil;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ActivityViewModelStoreGetter extends Lambda implements Function0 {
    public final Fragment fragment;

    public ActivityViewModelStoreGetter(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return ViewModelStoreUtil.requireViewModelStore(this.fragment, "requireActivity().viewModelStore");
    }
}
